/*
 * Builds a Linear model from one Linear element. It reads the skipoffset attribute at the start
 * tag and dispatches nested tags to child parsers under a route extended by Linear. Duration,
 * AdParameters and MediaFiles are read only when the incoming route contains InLine, while
 * VideoClicks, tracking events and icons are read in any route. Two depth counters admit Tracking
 * and Icon tags only directly under one open TrackingEvents or Icons element. At the end tag, a
 * Linear on an InLine route with no media files is marked invalid unless the parse is wrapped, and
 * encapsulatedValue then returns null.
 */
package app.xml.switchmap

import app.xml.switchmap.IconEventHandler as IconParser
import ad.model.Linear
import com.obleno.core.handlers.ParserEvent
import com.obleno.core.handlers.ParserEvent.END_TAG_EVENT
import com.obleno.core.handlers.ParserEvent.NEXT_TAG_EVENT
import com.obleno.core.handlers.ParserEvent.START_TAG_EVENT
import com.ad.core.utils.common.extension.parseToDurationInDouble
import vast.parser.ElementParser as VastEventParser
import vast.parser.ElementParser.Companion.obtainXmlString
import vast.parser.VastParser
import vast.parser.VastParser.Companion.addTagToRoute

class LinearParser : VastEventParser {
    var startColumn: Int? = null
    /**
     * Number of open TrackingEvents elements; it rises on their start and falls on their end tag.
     */
    var trackingDepth = 0
    var iconDepth = 0
    val linear = Linear()
    var valid = true

    override val encapsulatedValue: Linear?
        get() = if (valid) linear else null

    companion object {
        // VAST Tags
        const val TAG_LINEAR = "Linear"
        const val TAG_DURATION = "Duration"
        const val ATTRIBUTE_LINEAR_SKIP_OFFSET = "skipoffset"
        const val TAG_TRACKING_EVENTS = "TrackingEvents"
        const val TAG_ICONS = "Icons"
    }

    override fun onVastParserEvent(vastParser: VastParser, event: ParserEvent, route: String) {
        val parser = getParser(event, "vastParserEvent", route, "route", vastParser)
        when(event) {
            START_TAG_EVENT -> {
                // Only the Linear start tag sets the start column and skip offset; other start
                // tags leave them untouched.
                if (parser.name == TAG_LINEAR) {
                    startColumn = parser.columnNumber
                    linear.skipoffset = parser.getAttributeValue(null, ATTRIBUTE_LINEAR_SKIP_OFFSET)
                }
            }
            NEXT_TAG_EVENT -> {
                val linearRoute = addTagToRoute(route, TAG_LINEAR)
                // This is a substring test on the route string, so InLine anywhere in it counts.
                val isInLine = route.contains(InLineParser.TAG_IN_LINE)
                when (parser.name) {

                    // Duration
                    TAG_DURATION -> if (isInLine) { linear.duration = vastParser.parseStringElement()?.parseToDurationInDouble() ?: 0.0 } // INLINE

                    // AdParameters
                    "AdParameters" -> if (isInLine) { linear.adParameters = vastParser.parseElement<AdParametersParser>(
                        AdParametersParser::class.java, route = linearRoute
                    ).encapsulatedValue } // INLINE

                    // MediaFiles
                    "MediaFiles" -> if (isInLine) { linear.mediaFiles = vastParser.parseElement<MediaFilesParser>(
                        MediaFilesParser::class.java, route = linearRoute
                    ).encapsulatedValue } // INLINE

                    // VideoClicks
                    "VideoClicks" -> linear.videoClicks = vastParser.parseElement<VideoClicksParser>(
                        VideoClicksParser::class.java, route = linearRoute
                    ).encapsulatedValue

                    // TrackingEvents
                    TAG_TRACKING_EVENTS -> {
                        // The list is created on the first TrackingEvents and kept across repeats,
                        // so a Linear without one leaves trackingEvents null.
                        trackingDepth++
                        if (linear.trackingEvents == null) { linear.trackingEvents = mutableListOf() }
                    }

                    // Tracking
                    "Tracking" -> {
                        // A Tracking tag outside any TrackingEvents (depth 0) is skipped; values
                        // go only into the list created above.
                        if (trackingDepth == 1) {
                            val trackingParser = vastParser.parseElement<TrackingParser>(
                                TrackingParser::class.java,
                                addTagToRoute(linearRoute, TAG_TRACKING_EVENTS)
                            )
                            trackingParser.encapsulatedValue?.let { linear.trackingEvents?.add(it) }
                        }
                    }

                    // Icons
                    TAG_ICONS -> {
                        // Same pattern as TrackingEvents: the depth counts open Icons elements and
                        // the list is made on first use.
                        iconDepth++
                        if (linear.icons == null) { linear.icons = mutableListOf() }
                    }

                    // Icon
                    "Icon" -> {
                        if (iconDepth == 1) {
                            vastParser.parseElement<IconParser>(
                                IconParser::class.java,
                                addTagToRoute(linearRoute, TAG_ICONS)
                            ).encapsulatedValue?.let { linear.icons?.add(it) }
                        }
                    }
                    else -> {}
                }
            }
            END_TAG_EVENT -> {
                when (parser.name) {
                    TAG_TRACKING_EVENTS -> trackingDepth--
                    TAG_ICONS -> iconDepth--
                    TAG_LINEAR -> {
                        // Example: a Linear on an InLine route with no MediaFiles tag leaves
                        // mediaFiles null and becomes invalid unless vastParser.isWrapped. Outside
                        // an InLine route the check is skipped.
                        if (route.contains(InLineParser.TAG_IN_LINE) && linear.mediaFiles == null) {
                            if (!vastParser.isWrapped) {
                                valid = false
                            }
                        }
                        linear.xmlString = obtainXmlString(vastParser.xmlSource, startColumn, parser.columnNumber)
                    }
                }
            }
            else -> {}
        }
    }
}
