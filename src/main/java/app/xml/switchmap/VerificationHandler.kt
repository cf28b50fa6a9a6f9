/*
 * Fills a Verification model from a Verification element. The vendor attribute is read at the
 * start tag. ExecutableResource, JavaScriptResource and Tracking children go to their own parsers
 * under a route extended with Verification, and VerificationParameters text is read directly.
 * trackingDepth links the child and end events: entering TrackingEvents raises it and closing
 * TrackingEvents lowers it, so Tracking is parsed only at the first level. The closing
 * Verification tag stores the element's XML string, and encapsulatedValue always returns the same
 * object.
 */
package app.xml.switchmap

import ad.model.Verification
import com.obleno.core.handlers.ParserEvent as VastParserEvent
import org.xmlpull.v1.XmlPullParser
import vast.parser.ElementParser
import vast.parser.VastParser

class VerificationHandler : ElementParser {
    private val value: Verification = Verification()
    private var startLine: Int? = null
    /**
     * Number of TrackingEvents elements currently open. For example, TrackingEvents inside
     * TrackingEvents gives 2, and a Tracking found there is ignored.
     */
    private var trackingDepth: Int = 0

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {
        val xmlPullParser: XmlPullParser = vastParser.xmlPullParser

        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startLine = xmlPullParser.columnNumber
                // When the attribute is absent, vendor keeps whatever value Verification starts
                // with.
                xmlPullParser.getAttributeValue(null, ATTRIBUTE_VENDOR)?.let {
                    value.vendor = it
                }
            }
            VastParserEvent.NEXT_TAG_EVENT -> {
                val innerRoute = VastParser.addTagToRoute(route, TAG_VERIFICATION)
                when (xmlPullParser.name) {
                    TAG_EXECUTABLE_RESOURCE -> {
                        val executableResourceParser = vastParser.parseElement(ExecutableResourceParser::class.java, innerRoute)
                        executableResourceParser.encapsulatedValue?.apply {
                            if (this@VerificationHandler.value.executableResources == null)
                                this@VerificationHandler.value.executableResources = java.util.ArrayList()
                            this@VerificationHandler.value.executableResources?.add(this)
                        }
                    }
                    TAG_TRACKING_EVENTS -> {
                        // Raised here and lowered at the matching end tag. The list is created on
                        // entry so that later Tracking results have somewhere to go, and an empty
                        // TrackingEvents leaves an empty list rather than null.
                        trackingDepth++
                        if(value.trackingEvents == null) value.trackingEvents = java.util.ArrayList()
                    }
                    TAG_TRACKING -> {
                        // only Tracking elements directly inside TrackingEvents are parsed
                        if (trackingDepth == 1) {
                            // The Tracking route carries both Verification and TrackingEvents, one
                            // level deeper than the route given to the other children.
                            val trackingParser = vastParser.parseElement(TrackingParser::class.java, VastParser.addTagToRoute(innerRoute, TAG_TRACKING_EVENTS))
                            trackingParser.encapsulatedValue?.let {
                                value.trackingEvents?.add(it)
                            }
                        }
                    }
                    TAG_VERIFICATION_PARAMETERS -> {
                        // Missing text becomes an empty string, and a later VerificationParameters
                        // overwrites an earlier one.
                        value.verificationParameters = vastParser.parseStringElement() ?: ""
                    }
                    TAG_JAVASCRIPT_RESOURCE -> {
                        val javaScriptResourceParser = vastParser.parseElement(JavaScriptResourceParser::class.java, innerRoute)
                        javaScriptResourceParser.encapsulatedValue?.apply {
                            if (this@VerificationHandler.value.javaScriptResources == null)
                                this@VerificationHandler.value.javaScriptResources = java.util.ArrayList()
                            this@VerificationHandler.value.javaScriptResources?.add(this)
                        }
                    }
                }
            }
            VastParserEvent.END_TAG_EVENT -> {
                when (xmlPullParser.name) {
                    TAG_TRACKING_EVENTS -> {
                        trackingDepth--
                    }
                    TAG_VERIFICATION -> {
                        value.xmlString = ElementParser.obtainXmlString(vastParser.xmlString, startLine, xmlPullParser.columnNumber)
                    }
                }
            }
            else -> {}
        }
    }

    override val encapsulatedValue get() = value

    companion object {
        const val TAG_VERIFICATION = "Verification"
        const val TAG_TRACKING_EVENTS = "TrackingEvents"
        const val TAG_VERIFICATION_PARAMETERS = "VerificationParameters"

        private const val TAG_EXECUTABLE_RESOURCE = "ExecutableResource"
        private const val TAG_TRACKING = "Tracking"
        private const val TAG_JAVASCRIPT_RESOURCE = "JavaScriptResource"
        private const val ATTRIBUTE_VENDOR = "vendor"
    }
}
