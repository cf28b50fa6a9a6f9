package app.xml.switchmap

import ad.model.AdSystem
import com.ad.core.utils.common.extension.toBooleanPermissive
import com.obleno.core.handlers.ParserEvent
import vast.parser.ElementParser
import vast.parser.VastParser

/**
 * Parses an AdSystem element: the ad server's name and version.
 */
class AdSystemParser : ElementParser {
    private val value = AdSystem()
    private var startColumn: Int? = null

    override val encapsulatedValue: AdSystem get() = value

    override fun onVastParserEvent(vastParser: VastParser, event: ParserEvent, route: String) {
        val parser = vastParser.xmlPullParser
        when (event) {
            ParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                parser.getAttributeValue(null, "version")?.let { value.version = it }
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
        const val TAG = "AdSystem"
    }
}
