/*
 * Collects the content of an IconClicks element into an IconClicks model while a VastParser drives
 * it through start, child and end events. Each IconClickTracking child is handed to
 * IconClickTrackingParser under a route extended with IconClicks, and IconClickThrough text is
 * read directly. The column recorded at the start tag and the one at the closing IconClicks tag
 * are passed to ElementParser.obtainXmlString, and the result becomes value.xmlString.
 * encapsulatedValue always returns this same object.
 */
package app.xml.switchmap

import ad.model.IconClicks
import com.obleno.core.handlers.ParserEvent as VastParserEvent
import org.xmlpull.v1.XmlPullParser
import vast.parser.ElementParser
import vast.parser.VastParser

class IconClicksHandler : ElementParser {
    val value: IconClicks = IconClicks()
    /**
     * Column captured at the start tag; it stays null if the end tag arrives without a start
     * event.
     */
    private var startLine: Int? = null

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {
        val xmlPullParser: XmlPullParser = vastParser.xmlPullParser

        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startLine = xmlPullParser.columnNumber
            }

            VastParserEvent.END_TAG_EVENT -> {
                when (xmlPullParser.name) {
                    TAG_ICON_CLICKS -> {
                        value.xmlString = ElementParser.obtainXmlString(vastParser.xmlString, startLine, xmlPullParser.columnNumber)
                    }
                }
            }

            VastParserEvent.NEXT_TAG_EVENT -> {
                val tag = xmlPullParser.name
                val innerRoute = VastParser.addTagToRoute(route, TAG_ICON_CLICKS)
                when (tag) {
                    TAG_ICON_CLICK_TRACKING -> {
                        val iconClickTrackingParser = vastParser.parseElement(IconClickTrackingParser::class.java, innerRoute)
                        // A tracking entry whose parser yields null is dropped, and the list is
                        // created only for the first kept entry, so it stays null when none is
                        // kept.
                        iconClickTrackingParser.encapsulatedValue?.apply {
                            if (this@IconClicksHandler.value.iconClickTrackingList == null)
                                this@IconClicksHandler.value.iconClickTrackingList = ArrayList()
                            this@IconClicksHandler.value.iconClickTrackingList?.add(this)
                        }
                    }
                    TAG_ICON_CLICK_THROUGH -> {
                        // Missing text becomes an empty string rather than null, and a later
                        // IconClickThrough overwrites an earlier one.
                        value.iconClickThrough = vastParser.parseStringElement() ?: ""
                    }
                }
            }

            else -> {}
        }
    }

    override val encapsulatedValue get() = value

    companion object {
        const val TAG_ICON_CLICKS = "IconClicks"
        const val TAG_ICON_CLICK_THROUGH = "IconClickThrough"

        private const val TAG_ICON_CLICK_TRACKING = "IconClickTracking"
    }
}
