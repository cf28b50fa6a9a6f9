/*
 * Reads a Mezzanine element into one Mezzanine model. The start tag supplies eight attributes:
 * delivery and type are copied only when present, and the numeric ones are parsed as integers.
 * Text becomes the trimmed value, and the Mezzanine end tag captures the raw XML between the start
 * column and the end column. The model returned by encapsulatedValue is the same instance these
 * events fill.
 */
package app.xml.switchmap

import ad.model.Mezzanine
import com.obleno.core.handlers.ParserEvent
import vast.parser.ElementParser as VastElementParser
import vast.parser.VastParser

class MezzanineParser: VastElementParser {

    private var column: Int? = null

    private val mezzanine = Mezzanine()

    companion object {
        const val TAG_MEZZANINE = "Mezzanine"
        const val ATTRIBUTE_MEZZANINE_DELIVERY = "delivery"
        const val ATTRIBUTE_MEZZANINE_TYPE = "type"
        const val ATTRIBUTE_MEZZANINE_WIDTH = "width"
        const val ATTRIBUTE_MEZZANINE_HEIGHT = "height"
        const val ATTRIBUTE_MEZZANINE_CODEC = "codec"
        const val ATTRIBUTE_MEZZANINE_ID = "id"
        const val ATTRIBUTE_MEZZANINE_FILE_SIZE = "fileSize"
        const val ATTRIBUTE_MEZZANINE_MEDIA_TYPE = "mediaType"
    }

    override val encapsulatedValue: Mezzanine get() {
        return mezzanine
    }

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: ParserEvent, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            ParserEvent.START_TAG_EVENT -> {
                column = parser.columnNumber

                // Delivery and type keep any earlier value when the attribute is missing.
                val delivery = parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_DELIVERY)
                if (delivery != null) {
                    mezzanine.delivery = delivery
                }
                val type = parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_TYPE)
                if (type != null) {
                    mezzanine.type = type
                }
                val width = parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_WIDTH)
                if (width != null) {
                    // A width that is present but not a number, such as "1920px", becomes null
                    // through toIntOrNull, and so does a value beyond the Int range.
                    mezzanine.width = width.toIntOrNull()
                }
                val height = parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_HEIGHT)
                if (height != null) {
                    mezzanine.height = height.toIntOrNull()
                }
                // Codec and id are assigned unconditionally, unlike the guarded attributes above,
                // so a missing one is stored as the lookup's result.
                mezzanine.codec = parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_CODEC)
                mezzanine.id = parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_ID)
                val fileSize = parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_FILE_SIZE)
                if (fileSize != null) {
                    // fileSize is parsed as an Int, so a size above 2147483647 yields null rather
                    // than a number.
                    mezzanine.fileSize = fileSize.toIntOrNull()
                }
                mezzanine.mediaType = parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_MEDIA_TYPE)
            }
            ParserEvent.TEXT_TAG_EVENT -> {
                mezzanine.value = parser.text.trim()
            }
            ParserEvent.END_TAG_EVENT -> {
                if (parser.name == TAG_MEZZANINE) {
                    mezzanine.xmlString = VastElementParser.obtainXmlString(vastParser.xmlSource, column, parser.columnNumber)
                }
            }
            else -> {}
        }
    }
}
