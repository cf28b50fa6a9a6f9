/*
 * Fills a StaticResource model from one StaticResource element as VastParser events arrive. The
 * start tag records its column and the creativeType attribute, and text events store the trimmed
 * text. The end tag hands both columns and the source to obtainXmlString and keeps the element's
 * XML. The model is returned unconditionally.
 */
package app.xml.switchmap

import ad.model.StaticResource
import com.obleno.core.handlers.ParserEvent
import com.obleno.core.handlers.ParserEvent.END_TAG_EVENT
import com.obleno.core.handlers.ParserEvent.START_TAG_EVENT
import com.obleno.core.handlers.ParserEvent.TEXT_TAG_EVENT
import vast.parser.ElementParser as VastEventParser
import vast.parser.ElementParser.Companion.obtainXmlString
import vast.parser.VastParser

class StaticResourceParser : VastEventParser {
    var startColumn: Int? = null
    val resource = StaticResource()

    companion object {
        const val TAG_STATIC_RESOURCE = "StaticResource"
        const val ATTRIBUTE_CREATIVE_TYPE = "creativeType"
    }

    override val encapsulatedValue: StaticResource
        get() = resource

    override fun onVastParserEvent(vastParser: VastParser, event: ParserEvent, route: String) {
        val parser = getParser(event, "vastParserEvent", route, "route", vastParser)
        when(event) {
            START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                // A missing creativeType attribute leaves the field null.
                resource.creativeType = parser.getAttributeValue(null, ATTRIBUTE_CREATIVE_TYPE)
            }
            TEXT_TAG_EVENT -> {
                // Each text event replaces value, so only the last trimmed chunk is kept.
                resource.value = parser.text.trim()
            }
            END_TAG_EVENT -> {
                when(parser.name) {
                    TAG_STATIC_RESOURCE -> {
                        resource.xmlString = obtainXmlString(vastParser.xmlSource, startColumn, parser.columnNumber)
                    }
                }
            }
            else -> {}
        }
    }
}
