package app.xml.switchmap

import ad.model.InteractiveCreativeFile
import com.ad.core.utils.common.extension.toBooleanPermissive
import com.obleno.core.handlers.ParserEvent
import vast.parser.ElementParser
import vast.parser.VastParser

/**
 * Parses an InteractiveCreativeFile element of MediaFiles.
 */
class InteractiveCreativeFileParser : ElementParser {
    private val value = InteractiveCreativeFile()
    private var startColumn: Int? = null

    override val encapsulatedValue: InteractiveCreativeFile get() = value

    override fun onVastParserEvent(vastParser: VastParser, event: ParserEvent, route: String) {
        val parser = vastParser.xmlPullParser
        when (event) {
            ParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                parser.getAttributeValue(null, "type")?.let { value.type = it }
                parser.getAttributeValue(null, "apiFramework")?.let { value.apiFramework = it }
                value.variableDuration = parser.getAttributeValue(null, "variableDuration")?.toBooleanPermissive()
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
        const val TAG = "InteractiveCreativeFile"
    }
}
