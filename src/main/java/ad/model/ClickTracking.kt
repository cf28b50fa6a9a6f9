/*
 * Holds a click-tracking value with an optional id and optional raw XML text.
 */
package ad.model

data class ClickTracking @JvmOverloads constructor(
    var  value:String?=null,
    var id:String?=null,
    override var xmlString: String?=null
) :  XmlSource
