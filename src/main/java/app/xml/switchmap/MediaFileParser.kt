package app.xml.switchmap

import com.ad.core.adFetcher.model.MediaFile
import com.ad.core.utils.common.extension.toBooleanPermissive
import com.obleno.core.handlers.ParserEvent
import vast.parser.ElementParser
import vast.parser.VastParser

/**
 * Parses a MediaFile element: the media URI and its attributes.
 */
class MediaFileParser : ElementParser {
    private val value = MediaFile()
    private var startColumn: Int? = null

    override val encapsulatedValue: MediaFile get() = value

    override fun onVastParserEvent(vastParser: VastParser, event: ParserEvent, route: String) {
        val parser = vastParser.xmlPullParser
        when (event) {
            ParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                parser.getAttributeValue(null, "delivery")?.let { value.delivery = it }
                parser.getAttributeValue(null, "type")?.let { value.type = it }
                value.width = parser.getAttributeValue(null, "width")?.toIntOrNull()
                value.height = parser.getAttributeValue(null, "height")?.toIntOrNull()
                parser.getAttributeValue(null, "codec")?.let { value.codec = it }
                parser.getAttributeValue(null, "id")?.let { value.id = it }
                value.bitrate = parser.getAttributeValue(null, "bitrate")?.toIntOrNull()
                value.minBitrate = parser.getAttributeValue(null, "minBitrate")?.toIntOrNull()
                value.maxBitrate = parser.getAttributeValue(null, "maxBitrate")?.toIntOrNull()
                value.scalable = parser.getAttributeValue(null, "scalable")?.toBooleanPermissive()
                value.maintainAspectRatio = parser.getAttributeValue(null, "maintainAspectRatio")?.toBooleanPermissive()
                parser.getAttributeValue(null, "apiFramework")?.let { value.apiFramework = it }
                value.fileSize = parser.getAttributeValue(null, "fileSize")?.toIntOrNull()
                parser.getAttributeValue(null, "mediaType")?.let { value.mediaType = it }
            }
            ParserEvent.TEXT_TAG_EVENT -> value.value = parser.text.trim()
            ParserEvent.END_TAG_EVENT -> {
                if (parser.name == TAG) {
                    value.xmlString = ElementParser.obtainXmlString(vastParser.xmlSource, startColumn, parser.columnNumber)
                }
            }
            else -> {}
        }
    }

    companion object {
        const val TAG = "MediaFile"
    }
}
