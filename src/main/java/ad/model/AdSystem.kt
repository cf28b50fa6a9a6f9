package ad.model

/**
 * VAST AdSystem: the ad server's name and version.
 */
data class AdSystem @JvmOverloads constructor(
    var value: String? = null,
    var version: String? = null,
    override var xmlString: String? = null
) : XmlSource
