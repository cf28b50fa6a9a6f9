/*
 * Holds one media file's attributes as mutable fields, all null by default, plus the xmlString
 * required by XmlSource.
 */
package ad.model

data class Mezzanine(
    var value: String? = null,
    var delivery: String? = null,
    var type: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    var codec: String? = null,
    var id: String? = null,
    var fileSize: Int? = null,
    var mediaType: String? = null,
    override var xmlString: String? = null
) : XmlSource
