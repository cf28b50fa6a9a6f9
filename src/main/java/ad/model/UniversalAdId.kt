package ad.model

/**
 * VAST UniversalAdId: the creative id and the registry that issued it.
 */
data class UniversalAdId @JvmOverloads constructor(
    var value: String? = null,
    var idRegistry: String? = null,
    override var xmlString: String? = null
) : XmlSource
