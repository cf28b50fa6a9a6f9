/*
 * Fills one Tracking model from the event stream of a single Tracking element. The start tag needs
 * to come first, so that its column is recorded before the end tag pairs it with the closing
 * column for obtainXmlString. Because encapsulatedValue returns the public tracking instance
 * itself, callers see any later changes made by further events.
 */
package app.xml.switchmap

import com.ad.core.adFetcher.model.Tracking
import com.obleno.core.handlers.ParserEvent
import vast.parser.ElementParser as VastElementParser
import vast.parser.VastParser

/**
 * Builds one Tracking entry: the event and offset attributes, the trimmed URL text and the raw XML of the
 * element.
 */
class TrackingParser: VastElementParser {

    private var column: Int? = null

    val tracking = Tracking()

    companion object {
        const val ATTRIBUTE_EVENT = "event"
        const val ATTRIBUTE_OFFSET = "offset"
        const val TAG_TRACKING_EVENT = "Tracking"
    }

    override val encapsulatedValue: Tracking get() {
        return tracking
    }

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: ParserEvent, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            ParserEvent.START_TAG_EVENT -> {
                column = parser.columnNumber
                // Event and offset are stored directly, so a missing attribute is kept as whatever
                // the lookup returns.
                tracking.event = parser.getAttributeValue(null, ATTRIBUTE_EVENT)
                tracking.offset = parser.getAttributeValue(null, ATTRIBUTE_OFFSET)
            }
            ParserEvent.TEXT_TAG_EVENT -> {
                tracking.value = parser.text.trim()
            }
            ParserEvent.END_TAG_EVENT -> {
                // Only the Tracking end tag triggers the capture; any other end tag leaves
                // xmlString unchanged.
                if (parser.name == TAG_TRACKING_EVENT) {
                    tracking.xmlString = VastElementParser.obtainXmlString(vastParser.xmlSource, column, parser.columnNumber)
                }
            }
            else -> {}
        }
    }
}
