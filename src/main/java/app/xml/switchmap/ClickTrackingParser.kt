/*
 * Turns one click-tracking element into a ClickTracking holding its id, trimmed URL text and raw
 * XML. The same parser serves three element names. Only those names on an end tag trigger the XML
 * capture, which starts from the column saved at the start tag.
 */
package app.xml.switchmap

import ad.model.ClickTracking
import com.obleno.core.handlers.ParserEvent
import vast.parser.ElementParser as VastElementParser
import vast.parser.VastParser

class ClickTrackingParser: VastElementParser {

    private var column: Int? = null

    /**
     * This field is public and is also returned by encapsulatedValue, so both expose the same live
     * object.
     */
    val clickTracking = ClickTracking()

    companion object {
        const val TAG_CLICK_TRACKING = "ClickTracking"
        const val TAG_NON_LINEAR_CLICK_TRACKING = "NonLinearClickTracking"
        const val TAG_COMPANION_CLICK_TRACKING = "CompanionClickTracking"
        const val ATTRIBUTE_ID = "id"
    }

    override val encapsulatedValue: ClickTracking get() {
        return clickTracking
    }

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: ParserEvent, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            ParserEvent.START_TAG_EVENT -> {
                column = parser.columnNumber
                clickTracking.id = parser.getAttributeValue(null, ATTRIBUTE_ID)
            }
            ParserEvent.TEXT_TAG_EVENT -> {
                clickTracking.value = parser.text.trim()
            }
            ParserEvent.END_TAG_EVENT -> {
                // End tags with any other name are ignored, and xmlString is left as it was.
                if (parser.name == TAG_CLICK_TRACKING ||
                    parser.name == TAG_NON_LINEAR_CLICK_TRACKING ||
                    parser.name == TAG_COMPANION_CLICK_TRACKING) {
                    clickTracking.xmlString = VastElementParser.obtainXmlString(vastParser.xmlSource, column, parser.columnNumber)
                }
            }
            else -> {}
        }
    }
}
