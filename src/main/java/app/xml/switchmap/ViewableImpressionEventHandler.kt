/*
 * Collects a ViewableImpression from one element. The start tag sets its id, each child tag's text
 * is appended to the viewable, notViewable or viewUndetermined list by tag name, and the
 * ViewableImpression end tag stores the element's XML text. Lists are appended to, so repeated
 * children give several entries.
 */
package app.xml.switchmap

import ad.model.ViewableImpression
import com.obleno.core.handlers.ParserEvent as VastParserEvent
import vast.parser.ElementParser
import vast.parser.VastParser

class ViewableImpressionEventHandler: ElementParser {
    val viewability = ViewableImpression()
    /**
     * Start tag column, passed with the end tag's column to ElementParser.obtainXmlString.
     */
    var startPosition: Int? = null

    companion object {
        const val TAG_VIEWABLE_IMPRESSION = "ViewableImpression"
        const val TAG_VIEWABLE = "Viewable"
        const val TAG_NOT_VIEWABLE = "NotViewable"
        const val TAG_VIEW_UNDETERMINED = "ViewUndetermined"
        const val ATTRIBUTE_VIEWABLE_IMPRESSION_ID = "id"
    }

    /**
     * Returns the same instance, never null.
     */
    override val encapsulatedValue: ViewableImpression get() {
        return viewability
    }

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {
        val xmlPullParser = vastParser.xmlPullParser
        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startPosition = xmlPullParser.columnNumber
                // An absent id attribute leaves null.
                viewability.viewableImpressionId =  xmlPullParser.getAttributeValue(null, ATTRIBUTE_VIEWABLE_IMPRESSION_ID)
            }
            VastParserEvent.NEXT_TAG_EVENT -> {
                // The text is read before the name is checked, so parseStringElement runs for
                // every child tag, even one not matched below; null text is stored as an empty
                // string.
                val parsedStringEvent = vastParser.parseStringElement() ?: ""
                when (xmlPullParser.name) {
                    TAG_VIEWABLE -> {
                        viewability.viewable.add(parsedStringEvent)
                    }
                    TAG_NOT_VIEWABLE -> {
                        viewability.notViewable.add(parsedStringEvent)
                    }
                    TAG_VIEW_UNDETERMINED -> {
                        viewability.viewUndetermined.add(parsedStringEvent)
                    }
                }
            }
            VastParserEvent.END_TAG_EVENT -> {
                // Only the ViewableImpression end tag records XML; the ends of child tags are
                // ignored.
                if (xmlPullParser.name == TAG_VIEWABLE_IMPRESSION) {
                    viewability.xmlString = ElementParser.obtainXmlString(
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
}
