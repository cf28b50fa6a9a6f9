package ad.model

/**
 * VAST Advertiser: the advertiser's name and optional id.
 */
data class Advertiser @JvmOverloads constructor(
    var value: String? = null,
    var id: String? = null,
    override var xmlString: String? = null
) : XmlSource
