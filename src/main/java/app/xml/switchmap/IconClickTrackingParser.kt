/*
 * Fills an IconClickTracking model from one IconClickTracking element as VastParser events arrive.
 * The start tag records its column and id attribute, and text events store the trimmed text. The
 * end tag passes both columns and the source to obtainXmlString and keeps the element's XML. The
 * model is always returned.
 */
package app.xml.switchmap

import ad.model.IconClickTracking
import com.obleno.core.handlers.ParserEvent
import com.obleno.core.handlers.ParserEvent.END_TAG_EVENT
import com.obleno.core.handlers.ParserEvent.START_TAG_EVENT
import com.obleno.core.handlers.ParserEvent.TEXT_TAG_EVENT
import vast.parser.ElementParser as VastEventParser
import vast.parser.ElementParser.Companion.obtainXmlString
import vast.parser.VastParser

class IconClickTrackingParser : VastEventParser {
    var startColumn: Int? = null
    val clickTracking = IconClickTracking()

    companion object {
        // VAST Tags
        const val TAG_ICON_CLICK_TRACKING = "IconClickTracking"
        const val ATTRIBUTE_ID = "id"
    }

    override val encapsulatedValue: IconClickTracking
        get() = clickTracking

    override fun onVastParserEvent(vastParser: VastParser, event: ParserEvent, route: String) {
        val parser = getParser(event, "vastParserEvent", route, "route", vastParser)
        when(event) {
            START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                // A missing id attribute becomes an empty string rather than null.
                clickTracking.id = parser.getAttributeValue(null, ATTRIBUTE_ID) ?: ""
            }
            TEXT_TAG_EVENT -> {
                // Trimming removes surrounding whitespace from the element text; a later text
                // event replaces it.
                clickTracking.value = parser.text.trim()
            }
            END_TAG_EVENT -> {
                when(parser.name) {
                    TAG_ICON_CLICK_TRACKING -> {
                        clickTracking.xmlString = obtainXmlString(vastParser.xmlSource, startColumn, parser.columnNumber)
                    }
                }
            }
            else -> {}
        }
    }
}
