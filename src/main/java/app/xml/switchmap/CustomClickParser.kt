package app.xml.switchmap

import ad.model.CustomClick
import com.ad.core.utils.common.extension.toBooleanPermissive
import com.obleno.core.handlers.ParserEvent
import vast.parser.ElementParser
import vast.parser.VastParser

/**
 * Parses a CustomClick element of VideoClicks.
 */
class CustomClickParser : ElementParser {
    private val value = CustomClick()
    private var startColumn: Int? = null

    override val encapsulatedValue: CustomClick get() = value

    override fun onVastParserEvent(vastParser: VastParser, event: ParserEvent, route: String) {
        val parser = vastParser.xmlPullParser
        when (event) {
            ParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                parser.getAttributeValue(null, "id")?.let { value.id = it }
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
        const val TAG = "CustomClick"
    }
}
