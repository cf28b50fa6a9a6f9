/*
 * Mutable data holder for a click's text, optional id and xmlString.
 */
package ad.model

data class CustomClick @JvmOverloads constructor(
        var value: String = "",
        var id: String? = null,
        override var xmlString: String? = null
) : XmlSource
