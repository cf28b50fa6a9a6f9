package ad.model

/**
 * VAST BlockedAdCategories of a Wrapper: categories the InLine must not carry.
 */
data class BlockedAdCategories @JvmOverloads constructor(
    var value: String? = null,
    var authority: String? = null,
    override var xmlString: String? = null
) : XmlSource
