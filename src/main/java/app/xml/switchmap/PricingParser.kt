/*
 * Builds one Pricing from a Pricing element. Model and currency come from the start tag, and the
 * text is parsed as a decimal amount. The Pricing end tag then captures the raw XML, starting from
 * the column noted at the start tag.
 */
package app.xml.switchmap

import ad.model.Pricing
import com.obleno.core.handlers.ParserEvent
import vast.parser.ElementParser as VastElementParser
import vast.parser.VastParser

class PricingParser: VastElementParser {

    private var column: Int? = null

    private val pricing = Pricing()

    companion object {
        const val TAG_PRICING = "Pricing"
        const val ATTRIBUTE_PRICING_MODEL = "model"
        const val ATTRIBUTE_PRICING_CURRENCY = "currency"
    }

    override val encapsulatedValue: Pricing get() {
        return pricing
    }

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: ParserEvent, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            ParserEvent.START_TAG_EVENT -> {
                column = parser.columnNumber
                pricing.model = parser.getAttributeValue(null, ATTRIBUTE_PRICING_MODEL)
                pricing.currency = parser.getAttributeValue(null, ATTRIBUTE_PRICING_CURRENCY)
            }
            ParserEvent.TEXT_TAG_EVENT -> {
                val pricingValue = parser.text
                // Trimming first matters because toBigDecimalOrNull rejects surrounding
                // whitespace. For example, " 12.50 " becomes 12.50, while "12,50" or "USD 5"
                // become null.
                pricing.value = pricingValue.trim().toBigDecimalOrNull()
            }
            ParserEvent.END_TAG_EVENT -> {
                if (parser.name == TAG_PRICING) {
                    pricing.xmlString = VastElementParser.obtainXmlString(vastParser.xmlSource, column, parser.columnNumber)
                }
            }
            else -> {}
        }
    }
}
