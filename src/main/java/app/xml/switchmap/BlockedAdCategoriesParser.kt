/*
 * Fills a BlockedAdCategories model from one BlockedAdCategories element as VastParser events
 * arrive. The start tag records its column and the authority attribute, and text events set the
 * trimmed value. The matching end tag passes the start and end columns with the parser's source to
 * obtainXmlString and stores the element's XML. The model is returned with no validity check.
 */
package app.xml.switchmap

import ad.model.BlockedAdCategories
import com.obleno.core.handlers.ParserEvent
import com.obleno.core.handlers.ParserEvent.END_TAG_EVENT
import com.obleno.core.handlers.ParserEvent.START_TAG_EVENT
import com.obleno.core.handlers.ParserEvent.TEXT_TAG_EVENT
import vast.parser.ElementParser as VastEventParser
import vast.parser.ElementParser.Companion.obtainXmlString
import vast.parser.VastParser

class BlockedAdCategoriesParser : VastEventParser {
    var startColumn: Int? = null
    val blockedCategories = BlockedAdCategories()

    companion object {
        const val TAG_BLOCKED_AD_CATEGORIES = "BlockedAdCategories"
        const val ATTRIBUTE_AUTHORITY = "authority"
    }

    override val encapsulatedValue: BlockedAdCategories
        get() = blockedCategories

    override fun onVastParserEvent(vastParser: VastParser, event: ParserEvent, route: String) {
        val parser = getParser(event, "vastParserEvent", route, "route", vastParser)
        when(event) {
            START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                blockedCategories.authority = parser.getAttributeValue(null, ATTRIBUTE_AUTHORITY)
            }
            TEXT_TAG_EVENT -> {
                // Each text event overwrites value, so the last text chunk seen wins.
                blockedCategories.value = parser.text.trim()
            }
            END_TAG_EVENT -> {
                when(parser.name) {
                    TAG_BLOCKED_AD_CATEGORIES -> {
                        blockedCategories.xmlString = obtainXmlString(vastParser.xmlSource, startColumn, parser.columnNumber)
                    }
                }
            }
            else -> {}
        }
    }
}
