/*
 * Builds a UniversalAdId from one element: the start tag sets idRegistry, text events set the
 * trimmed value, and the end tag stores the element's XML text from ElementParser.obtainXmlString,
 * using the saved start column and the end column.
 */
package app.xml.switchmap

import ad.model.UniversalAdId
import com.obleno.core.handlers.ParserEvent as VastParserEvent
import vast.parser.ElementParser
import vast.parser.VastParser

class UniversalAdIdEventHandler : ElementParser {
    val universalAdId = UniversalAdId()
    var startPosition: Int? = null

    companion object {
        const val TAG_UNIVERSAL_AD_ID = "UniversalAdId"
        const val ATTRIBUTE_UNIVERSAL_AD_ID_ID_REGISTRY = "idRegistry"
    }

    /**
     * Always returns the same instance, whether or not it was filled.
     */
    override val encapsulatedValue: UniversalAdId get() {
        return universalAdId
    }

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {
        val xmlPullParser = vastParser.xmlPullParser
        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startPosition = xmlPullParser.columnNumber
                // A missing idRegistry attribute is stored as "unknown".
                val idRegistry = xmlPullParser.getAttributeValue(null, ATTRIBUTE_UNIVERSAL_AD_ID_ID_REGISTRY) ?: "unknown"
                universalAdId.idRegistry = idRegistry
            }
            VastParserEvent.TEXT_TAG_EVENT -> {
                // Each text event overwrites value, so only the last text segment is kept; e.g. "
                // abc " becomes "abc".
                universalAdId.value = xmlPullParser.text.trim()
            }
            VastParserEvent.END_TAG_EVENT -> {
                if (xmlPullParser.name == TAG_UNIVERSAL_AD_ID) {
                    universalAdId.xmlString = ElementParser.obtainXmlString(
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
