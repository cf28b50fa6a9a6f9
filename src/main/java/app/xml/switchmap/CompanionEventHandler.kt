/*
 * Builds one CompanionVast from a Companion element as the VAST parser streams events to it. The
 * start tag fills id, size, framework and rendering attributes, and each child tag arriving as
 * NEXT_TAG_EVENT is parsed into the matching field or list. The closing tag records the element's
 * XML text and, under an InLine route, checks that some usable resource was found. Structured
 * children are handed to TrackingParser, ClickTrackingParser, AdParametersParser and
 * StaticResourceParser through vastParser.parseElement. State is kept across events in
 * startPosition, trackingDepth and valid, and encapsulatedValue only reflects the validity check
 * once the Companion end tag has been handled.
 */
package app.xml.switchmap

import ad.model.CompanionVast
import com.obleno.core.handlers.ParserEvent as VastParserEvent
import vast.parser.ElementParser
import vast.parser.VastParser

//  CompanionEventHandler.kt

class CompanionEventHandler: ElementParser {
    /**
     * Filled in place across all events and never reset, so values from an earlier element would
     * carry over if the handler were used again.
     */
    val companion = CompanionVast()
    /**
     * Column number seen at the start tag; it is passed with the end tag's column to
     * ElementParser.obtainXmlString.
     */
    var startPosition: Int? = null
    /**
     * Set false only by the InLine resource check at the Companion end tag; once false,
     * encapsulatedValue yields null.
     */
    var valid = true
    /**
     * Counts open TrackingEvents elements: raised on each start and lowered on each end, so
     * Tracking is accepted only at depth exactly 1.
     */
    var trackingDepth = 0

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {
        val xmlPullParser = vastParser.xmlPullParser
        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startPosition = xmlPullParser.columnNumber
                companion.id = xmlPullParser.getAttributeValue(null, ATTRIBUTE_ID)
                // Absent or non-numeric size attributes become null through toIntOrNull rather
                // than failing, e.g. width="300px" gives null.
                companion.width = xmlPullParser.getAttributeValue(null, ATTRIBUTE_WIDTH)?.toIntOrNull()
                companion.height = xmlPullParser.getAttributeValue(null, ATTRIBUTE_HEIGHT)?.toIntOrNull()
                companion.expandedHeight = xmlPullParser.getAttributeValue(null, ATTRIBUTE_EXPANDED_HEIGHT)?.toIntOrNull()
                companion.expandedWidth = xmlPullParser.getAttributeValue(null, ATTRIBUTE_EXPANDED_WIDTH)?.toIntOrNull()
                companion.assetHeight = xmlPullParser.getAttributeValue(null, ATTRIBUTE_ASSET_HEIGHT)?.toIntOrNull()
                companion.assetWidth = xmlPullParser.getAttributeValue(null, ATTRIBUTE_ASSET_WIDTH)?.toIntOrNull()
                companion.apiFramework = xmlPullParser.getAttributeValue(null, ATTRIBUTE_API_FRAMEWORK)
                companion.adSlotId = xmlPullParser.getAttributeValue(null, ATTRIBUTE_AD_SLOT_ID)
                // pxratio is kept as a BigDecimal; an unparsable value becomes null.
                companion.pxRatio = xmlPullParser.getAttributeValue(null, ATTRIBUTE_PX_RATIO)?.toBigDecimalOrNull()
                // An absent renderingMode falls back to "default".
                companion.renderingMode = xmlPullParser.getAttributeValue(null, ATTRIBUTE_RENDERING_MODE) ?: "default"
            }
            VastParserEvent.NEXT_TAG_EVENT -> {
                // Route handed to the nested parsers below; the Tracking case extends it once more
                // with TrackingEvents.
                val newRoute = VastParser.addTagToRoute(route, "NonLinear")

                when (xmlPullParser.name) {
                    TAG_ALT_TEXT -> {
                        companion.altText = vastParser.parseStringElement()
                    }
                    TAG_TRACKING_EVENTS -> {
                        // Only opens a scope: the Tracking children arrive later as their own
                        // NEXT_TAG_EVENTs and are gated by this counter. The list is created once
                        // and reused if TrackingEvents appears again.
                        trackingDepth++

                        if (companion.trackingEvents == null)
                            companion.trackingEvents = ArrayList()
                    }
                    TAG_COMPANION_CLICK_THROUGH -> {
                        companion.companionClickThrough = vastParser.parseStringElement()
                    }
                    "Tracking" -> {
                        // Tracking outside TrackingEvents (depth 0) or inside a nested one (depth
                        // 2) is ignored; return ends handling of this event.
                        if (trackingDepth != 1) {
                            return
                        }
                        val newNewRoute = VastParser.addTagToRoute(newRoute, TAG_TRACKING_EVENTS)
                        // A null tracking result returns early and leaves the list unchanged.
                        val parsedEvent = vastParser.parseElement(TrackingParser::class.java, newNewRoute).tracking ?: return
                        companion.trackingEvents?.add(parsedEvent)
                    }
                    TAG_COMPANION_CLICK_TRACKING -> {
                        // The list is created only after a non-null result, so a Companion without
                        // click tracking keeps null here.
                        val clickTracking = vastParser.parseElement(ClickTrackingParser::class.java, newRoute).clickTracking ?: return
                        if (companion.companionClickTracking == null) {
                            companion.companionClickTracking = ArrayList()
                        }
                        companion.companionClickTracking?.add(clickTracking)
                    }
                    "AdParameters" -> {
                        // Replaced rather than appended if AdParameters occurs more than once, and
                        // may be set to null.
                        companion.adParameters = vastParser.parseElement(AdParametersParser::class.java, newRoute).adParameters
                    }
                    TAG_HTML_RESOURCE -> {
                        // Null text returns before the list is created, so htmlResources stays
                        // null until a usable HTML resource is read.
                        val htmlResource = vastParser.parseStringElement() ?: return
                        if (companion.htmlResources == null)
                            companion.htmlResources = ArrayList()
                        companion.htmlResources?.add(htmlResource)
                    }
                    TAG_I_FRAME_RESOURCE -> {
                        // Same order as HTMLResource: null text is skipped before the list exists.
                        val iFrameResource = vastParser.parseStringElement() ?: return
                        if (companion.iFrameResources == null)
                            companion.iFrameResources = ArrayList()
                        companion.iFrameResources?.add(iFrameResource)
                    }
                    "StaticResource" -> {
                        // A null resource returns early, leaving staticResources untouched.
                        val staticResource = vastParser.parseElement(StaticResourceParser::class.java, newRoute).resource ?: return
                        if (companion.staticResources == null)
                            companion.staticResources = ArrayList()
                        companion.staticResources?.add(staticResource)
                    }
                }
            }
            VastParserEvent.END_TAG_EVENT -> {
                // Ending a TrackingEvents block closes the scope opened at its start and skips the
                // Companion checks below.
                if (xmlPullParser.name == TAG_TRACKING_EVENTS) {
                    trackingDepth--
                    return
                }
                if (xmlPullParser.name == TAG_COMPANION) {
                    // Only InLine routes require a resource; under any other route valid stays
                    // true.
                    if (route.contains("InLine")) {
                        val staticResources = companion.staticResources
                        // A static resource counts only if both its value and its creativeType are
                        // non-null.
                        val filteredStaticResources = staticResources?.filter { staticResource ->
                            staticResource.value != null && staticResource.creativeType != null
                        }
                        val iFrameResources = companion.iFrameResources
                        val htmlResources = companion.htmlResources

                        // Example: one StaticResource with a value but null creativeType, and no
                        // iFrame or HTML resources, filters to an empty list, so valid becomes
                        // false and the companion is dropped.
                        if (filteredStaticResources.isNullOrEmpty() && iFrameResources.isNullOrEmpty() && htmlResources.isNullOrEmpty()) {
                            valid = false
                        }
                    }

                    // Recorded at every Companion end tag, valid or not, using the column saved at
                    // START_TAG_EVENT.
                    companion.xmlString = ElementParser.obtainXmlString(
                        vastParser.xmlString,
                        startPosition,
                        xmlPullParser.columnNumber
                    )
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Null when the InLine check failed; otherwise the same companion instance the events filled.
     */
    override val encapsulatedValue: CompanionVast? get() {
        return if (valid) companion else null
    }

    /**
     * Names matched against xmlPullParser.name and getAttributeValue; Tracking, AdParameters and
     * StaticResource are matched as literal strings instead.
     */
    companion object {
        const val TAG_COMPANION = "Companion"
        const val TAG_COMPANION_CLICK_THROUGH = "CompanionClickThrough"
        const val TAG_COMPANION_CLICK_TRACKING = "CompanionClickTracking"
        const val TAG_HTML_RESOURCE = "HTMLResource"
        const val TAG_ALT_TEXT = "AltText"
        const val TAG_TRACKING_EVENTS = "TrackingEvents"
        const val TAG_I_FRAME_RESOURCE = "IFrameResource"

        const val ATTRIBUTE_ID = "id"
        const val ATTRIBUTE_WIDTH = "width"
        const val ATTRIBUTE_HEIGHT = "height"
        const val ATTRIBUTE_EXPANDED_HEIGHT = "expandedHeight"
        const val ATTRIBUTE_EXPANDED_WIDTH = "expandedWidth"
        const val ATTRIBUTE_ASSET_HEIGHT = "assetHeight"
        const val ATTRIBUTE_ASSET_WIDTH = "assetWidth"
        const val ATTRIBUTE_API_FRAMEWORK = "apiFramework"
        const val ATTRIBUTE_AD_SLOT_ID = "adSlotId"
        const val ATTRIBUTE_PX_RATIO = "pxratio"
        const val ATTRIBUTE_RENDERING_MODE = "renderingMode"
    }
}
