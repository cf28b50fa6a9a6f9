package ad.model

import java.math.BigDecimal

/**
Data class that contains information related to the Pricing tag in the Inline Ad
- value: price value
- model: Pricing Model
- currency: Currency in which the price is expressed
 */
data class Pricing(var value: BigDecimal? = null,
                   var model: String? = null,
                   var currency: String? = null,
                   override var xmlString: String? = null) : XmlSource
