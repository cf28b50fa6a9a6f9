/*
 * Holds a category value and its authority, plus optional raw XML text through XmlSource.
 */
package ad.model

data class Category @JvmOverloads constructor(
    var value:String?=null,
    var authority:String?=null,
    override var xmlString: String?=null
) : XmlSource
