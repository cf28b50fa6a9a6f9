/*
 * Builds one VastIcon from an Icon element as the VAST parser streams events to it. The start tag
 * copies placement, size, timing and framework attributes, and each child tag arriving as
 * NEXT_TAG_EVENT adds a resource, click or view-tracking entry. The Icon end tag stores the
 * element's XML text. IconClicks and StaticResource children are delegated to IconClicksHandler
 * and StaticResourceParser via vastParser.parseElement, while the others are read as plain
 * strings. encapsulatedValue returns the icon with no validity check, whatever fields the events
 * set.
 */
package app.xml.switchmap

import ad.model.VastIcon
import com.ad.core.utils.common.extension.parseToDurationInDouble
import com.obleno.core.handlers.ParserEvent as VastParserEvent
import vast.parser.ElementParser
import vast.parser.VastParser

class IconEventHandler: ElementParser {
    /**
     * Mutated in place by every event and never reset.
     */
    val icon = VastIcon()
    /**
     * Start tag column, later passed with the end tag's column to ElementParser.obtainXmlString.
     */
    var startPosition: Int? = null

    companion object {
        const val ATTRIBUTE_PROGRAM = "program"
        const val ATTRIBUTE_WIDTH = "width"
        const val ATTRIBUTE_HEIGHT = "height"
        const val ATTRIBUTE_XPOSITION = "xPosition"
        const val ATTRIBUTE_YPOSITION = "yPosition"
        const val ATTRIBUTE_DURATION = "duration"
        const val ATTRIBUTE_OFFSET = "offset"
        const val ATTRIBUTE_API_FRAMEWORK = "apiFramework"
        const val ATTRIBUTE_PX_RATIO = "pxratio"

        const val TAG_ICON = "Icon"
        const val TAG_ICON_VIEW_TRACKING = "IconViewTracking"
        const val TAG_HTML_RESOURCE = "HTMLResource"
        const val TAG_IFRAME_RESOURCE = "IFrameResource"
    }

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {
        val xmlPullParser = vastParser.xmlPullParser
        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startPosition = xmlPullParser.columnNumber

                icon.program = xmlPullParser.getAttributeValue(null, ATTRIBUTE_PROGRAM)
                // Width and height become null when absent or not integers; xPosition and
                // yPosition stay raw strings.
                icon.width = xmlPullParser.getAttributeValue(null, ATTRIBUTE_WIDTH)?.toIntOrNull()
                icon.height = xmlPullParser.getAttributeValue(null, ATTRIBUTE_HEIGHT)?.toIntOrNull()
                icon.xPosition = xmlPullParser.getAttributeValue(null, ATTRIBUTE_XPOSITION)
                icon.yPosition = xmlPullParser.getAttributeValue(null, ATTRIBUTE_YPOSITION)
                // Duration text is converted by parseToDurationInDouble; an absent attribute
                // leaves null.
                icon.duration = xmlPullParser.getAttributeValue(null, ATTRIBUTE_DURATION)?.parseToDurationInDouble()
                icon.offset = xmlPullParser.getAttributeValue(null, ATTRIBUTE_OFFSET)
                icon.apiFramework = xmlPullParser.getAttributeValue(null, ATTRIBUTE_API_FRAMEWORK)
                // An unparsable pxratio yields null.
                icon.pxratio = xmlPullParser.getAttributeValue(null, ATTRIBUTE_PX_RATIO)?.toBigDecimalOrNull()
            }

            VastParserEvent.NEXT_TAG_EVENT -> {
                // Route handed to the delegated parsers below.
                val newRoute = VastParser.addTagToRoute(route, TAG_ICON)

                when (xmlPullParser.name) {
                    TAG_HTML_RESOURCE -> {
                        // The list is created before the text is read, so an HTMLResource with
                        // null text still leaves an empty list rather than null.
                        if (icon.htmlResources == null) {
                            icon.htmlResources = ArrayList()
                        }
                        vastParser.parseStringElement()?.let { htmlResource ->
                            icon.htmlResources?.add(htmlResource)
                        }
                    }

                    "IconClicks" -> {
                        // Overwritten if IconClicks appears again.
                        icon.iconClicks = vastParser.parseElement(IconClicksHandler::class.java, newRoute).value
                    }

                    TAG_IFRAME_RESOURCE -> {
                        // As with HTMLResource, the list exists even when the text turns out null.
                        if (icon.iFrameResources == null)
                            icon.iFrameResources = ArrayList()

                        vastParser.parseStringElement()?.let {
                            icon.iFrameResources?.add(it)
                        }
                    }

                    "StaticResource" -> {
                        // A null resource returns before the list is created, so staticResources
                        // stays null until one parses.
                        val staticResource =
                            vastParser.parseElement(StaticResourceParser::class.java, newRoute)
                                .resource ?: return
                        if (icon.staticResources == null)
                            icon.staticResources = ArrayList()
                        icon.staticResources?.add(staticResource)
                    }

                    TAG_ICON_VIEW_TRACKING -> {
                        // Created before reading, so a null tracking text still leaves an empty
                        // list.
                        if (icon.iconViewTrackingList == null)
                            icon.iconViewTrackingList = ArrayList()

                        vastParser.parseStringElement()?.let {
                            icon.iconViewTrackingList?.add(it)
                        }
                    }
                }
            }

            VastParserEvent.END_TAG_EVENT -> {
                // Only the Icon end tag records XML; the ends of child elements fall through with
                // no effect.
                if (xmlPullParser.name == TAG_ICON) {
                    icon.xmlString = ElementParser.obtainXmlString(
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
     * Always the same instance, never null.
     */
    override val encapsulatedValue: VastIcon get() {
        return icon
    }
}
