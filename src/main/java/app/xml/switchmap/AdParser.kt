/*
 * Builds an Ad model from one Ad element by reacting to the events a VastParser delivers. The
 * start tag records the start column and fills id, adType, sequence and conditionalAd from
 * attributes. Each nested InLine or Wrapper tag is handed to a child parser, with the route
 * extended by Ad. The end tag checks validity and stores the element's XML through
 * obtainXmlString. The same ad object is mutated across these calls and is exposed only when it
 * ended up holding an inline or wrapper value.
 */
package app.xml.switchmap

import app.xml.switchmap.WrapperHandler as WrapperParser
import com.ad.core.adFetcher.model.Ad
import com.ad.core.utils.common.extension.toBooleanPermissive
import vast.parser.ElementParser as VastEventParser
import vast.parser.ElementParser.Companion.obtainXmlString
import vast.parser.VastParser
import vast.parser.VastParser.Companion.addTagToRoute
import com.obleno.core.handlers.ParserEvent
import com.obleno.core.handlers.ParserEvent.END_TAG_EVENT
import com.obleno.core.handlers.ParserEvent.NEXT_TAG_EVENT
import com.obleno.core.handlers.ParserEvent.START_TAG_EVENT

class AdParser : VastEventParser {
    var startColumn: Int? = null
    val ad: Ad = Ad()
    /**
     * Cleared only at the Ad end tag; until then encapsulatedValue returns the ad even if it is
     * still incomplete.
     */
    var valid = true

    companion object {
        const val TAG_AD = "Ad"
        const val ATTRIBUTE_AD_ID = "id"
        const val ATTRIBUTE_AD_SEQUENCE = "sequence"
        const val ATTRIBUTE_AD_AD_TYPE = "adType"
        const val ATTRIBUTE_AD_CONDITIONAL_AD = "conditionalAd"
    }

    override val encapsulatedValue: Ad?
        get() {
            return if (valid) { ad } else { null }
        }

    override fun onVastParserEvent(vastParser: VastParser, event: ParserEvent, route: String) {
        val parser = getParser(event, "vastParserEvent", route, "route", vastParser)
        when(event) {
            START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                ad.id = parser.getAttributeValue(null, ATTRIBUTE_AD_ID)
                ad.adType = parser.getAttributeValue(null, ATTRIBUTE_AD_AD_TYPE)
                // A non-numeric sequence leaves null, as does an absent
                // attribute.
                ad.sequence = (parser.getAttributeValue(null, ATTRIBUTE_AD_SEQUENCE))?.toIntOrNull()
                // An absent attribute leaves conditionalAd null; the permissive conversion runs
                // only on a present value.
                ad.conditionalAd = parser.getAttributeValue(null, ATTRIBUTE_AD_CONDITIONAL_AD)?.toBooleanPermissive()
            }
            NEXT_TAG_EVENT -> {
                val tag = parser.name
                val adRoute = addTagToRoute(route, TAG_AD)

                when(tag) {
                    InLineParser.TAG_IN_LINE -> {
                        // InLineParser returns null from encapsulatedValue when it judged itself
                        // invalid, so ad.inLine stays null in that case and counts as missing in
                        // the end-tag check.
                        val inLineParser = vastParser.parseElement<InLineParser>(InLineParser::class.java, route = adRoute)
                        ad.inLine = inLineParser?.encapsulatedValue
                    }
                    "Wrapper" -> {
                        val wrapperParser = vastParser.parseElement<WrapperParser>(WrapperParser::class.java, route = adRoute)
                        ad.wrapper = wrapperParser?.encapsulatedValue
                    }
                    else -> {}
                }
            }
            END_TAG_EVENT -> {
                when(parser.name) {
                    TAG_AD -> {
                        // An Ad is kept only when at least one of its two bodies parsed to a
                        // value. For example, an unwrapped InLine with no impressions and no
                        // Wrapper leaves both null, so the Ad is dropped.
                        if (ad.inLine == null && ad.wrapper == null) {
                            valid = false
                        }
                        ad.xmlString = obtainXmlString(vastParser.xmlSource, startColumn, parser.columnNumber)
                    }
                }
            }
            else -> {}
        }
    }
}
