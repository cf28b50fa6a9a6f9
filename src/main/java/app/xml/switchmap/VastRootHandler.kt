/*
 * Assembles a VastContainer from a VAST or DAAST root element. It records the version attribute at
 * the start tag, collects Error texts and Ad children as they arrive, and judges validity at the
 * closing tag. Ad children are parsed by AdParser under a route extended with VAST. Because ads
 * and errorList are created only when needed, they stay null when absent, and the closing check
 * treats null and empty alike. encapsulatedValue returns null once the payload has been judged
 * invalid.
 */
package app.xml.switchmap

import ad.model.VastContainer
import com.obleno.core.handlers.ParserEvent as VastParserEvent
import org.xmlpull.v1.XmlPullParser
import vast.parser.ElementParser
import vast.parser.VastParser

class VastRootHandler : ElementParser
{
    private val value: VastContainer = VastContainer()
    private var valid = true
    private var startLine: Int? = null

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {
        val xmlPullParser: XmlPullParser = vastParser.xmlPullParser

        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startLine = xmlPullParser.columnNumber
                // getAttributeValue returns null when the root has no version attribute, so
                // version may be null.
                value.version = xmlPullParser.getAttributeValue(null, ATTRIBUTE_VAST_VERSION)
            }

            VastParserEvent.END_TAG_EVENT -> {
                val tag = xmlPullParser.name
                if (tag == TAG_VAST || tag == TAG_DAAST) {
                    // a payload with neither ads nor errors is rejected unless the parser accepts invalid payloads
                    if (value.ads.isNullOrEmpty() && value.errorList.isNullOrEmpty() && !vastParser.acceptInvalidPayload) {
                        valid = false
                    }
                    value.xmlString = ElementParser.obtainXmlString(vastParser.xmlString, startLine, xmlPullParser.columnNumber)
                }
            }

            VastParserEvent.NEXT_TAG_EVENT -> {
                val tag = xmlPullParser.name
                val innerRoute = VastParser.addTagToRoute(route, TAG_VAST)
                when (tag) {
                    TAG_ERROR -> {
                        // An Error whose text parses to null is skipped, not stored as an empty
                        // string.
                        vastParser.parseStringElement()?.apply {
                            if (value.errorList == null) {
                                value.errorList = ArrayList()
                            }
                            value.errorList?.add(this)
                        }
                    }
                    TAG_AD -> {
                        val adParser = vastParser.parseElement(AdParser::class.java, innerRoute)
                        adParser.encapsulatedValue?.apply {
                            if (value.ads == null)
                                value.ads = java.util.ArrayList()
                            value.ads?.add(this)
                        }
                    }
                }
            }

            else -> {}
        }
    }

    // valid starts true, so reading this before the closing tag returns the partly filled
    // container.
    override val encapsulatedValue get() = if(valid) value else null

    companion object {
        const val TAG_VAST = "VAST"
        const val TAG_DAAST = "DAAST"
        const val TAG_ERROR = "Error"

        const val ATTRIBUTE_VAST_VERSION = "version"

        private const val TAG_AD = "Ad"
    }
}
