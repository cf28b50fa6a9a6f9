/*
 * Unlike similar holders, value and id default to empty but accept null.
 */
package ad.model

data class IconClickTracking @JvmOverloads constructor(
        var value: String? = "",
        var id: String? = "",
        override var xmlString: String? = null
) : XmlSource
