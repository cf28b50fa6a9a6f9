/*
 * Holds a click-through value with an optional id and optional raw XML text.
 */
package ad.model

data class ClickThrough @JvmOverloads constructor(
    var id:String? = null,
    var value:String?=null,
    override var xmlString: String?=null
) :  XmlSource
