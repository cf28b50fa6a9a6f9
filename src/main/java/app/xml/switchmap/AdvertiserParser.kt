/*
 * Builds one Advertiser from a single Advertiser element. It records the start-tag column and id,
 * keeps the trimmed text as the value and, on the Advertiser end tag, captures the raw XML span
 * from the recorded column to the end column.
 */
package app.xml.switchmap

import ad.model.Advertiser
import com.obleno.core.handlers.ParserEvent
import vast.parser.ElementParser as VastElementParser
import vast.parser.VastParser

class AdvertiserParser: VastElementParser {

    private var column: Int? = null

    private val advertiser = Advertiser()

    companion object {
        const val ATTRIBUTE_ADVERTISER_ID = "id"
        const val TAG_ADVERTISER = "Advertiser"
    }

    override val encapsulatedValue: Advertiser get() {
        return advertiser
    }

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: ParserEvent, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            ParserEvent.START_TAG_EVENT -> {
                column = parser.columnNumber
                // The id is assigned whatever the lookup returns, so a missing id is stored as
                // that result rather than skipped.
                advertiser.id = parser.getAttributeValue(null, ATTRIBUTE_ADVERTISER_ID)
            }
            ParserEvent.TEXT_TAG_EVENT -> {
                // Each text event overwrites the value, so only the last text chunk is kept.
                advertiser.value = parser.text.trim()
            }
            ParserEvent.END_TAG_EVENT -> {
                if (parser.name == TAG_ADVERTISER) {
                    advertiser.xmlString = VastElementParser.obtainXmlString(vastParser.xmlSource, column, parser.columnNumber)
                }
            }
            else -> {}
        }
    }
}
