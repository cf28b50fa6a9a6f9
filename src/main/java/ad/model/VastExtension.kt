/*
 * Holds an extension's type and text value, which defaults to empty rather than null, plus an
 * optional verification list and placement fields.
 */
package ad.model

data class VastExtension @JvmOverloads constructor(
    var type:String?=null,
    var value:String  = "",
    var adVerifications:MutableList<Verification>?=null,
    var adContext:String?=null,
    var position:String?=null,
    var companionZoneId:String?=null,
    override var xmlString: String?=null
) : XmlSource
