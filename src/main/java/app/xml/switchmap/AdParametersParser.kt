/*
 * Fills one AdParameters object from the events of a single AdParameters element. The start tag
 * records its column and reads xmlEncoded, text events set the trimmed value, and the matching end
 * tag stores the raw XML between the recorded column and the current one. encapsulatedValue hands
 * back that same object, so it is complete only after the end tag.
 */
package app.xml.switchmap

import ad.model.AdParameters
import com.ad.core.utils.common.extension.toBooleanPermissive
import com.obleno.core.handlers.ParserEvent
import vast.parser.ElementParser as VastElementParser
import vast.parser.VastParser

class AdParametersParser: VastElementParser {

    /**
     * Column of the start tag; it stays null if no start event arrives before the end tag.
     */
    private var column: Int? = null

    val adParameters = AdParameters()

    override val encapsulatedValue: AdParameters get() {
        return adParameters
    }

    companion object {
        const val ATTRIBUTE_XML_ENCODED = "xmlEncoded"
        const val TAG_AD_PARAMETERS = "AdParameters"
    }

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: ParserEvent, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            ParserEvent.START_TAG_EVENT -> {
                column = parser.columnNumber
                val xmlEncoded = parser.getAttributeValue(null, ATTRIBUTE_XML_ENCODED)
                // An absent xmlEncoded attribute leaves the model's existing flag untouched.
                if (xmlEncoded != null) {
                    adParameters.xmlEncoded = xmlEncoded.toBooleanPermissive()
                }
            }
            ParserEvent.TEXT_TAG_EVENT -> {
                adParameters.value = parser.text.trim()
            }
            ParserEvent.END_TAG_EVENT -> {
                if (parser.name == TAG_AD_PARAMETERS) {
                    adParameters.xmlString = VastElementParser.obtainXmlString(vastParser.xmlSource, column, parser.columnNumber)
                }
            }
            else -> {}
        }
    }
}
