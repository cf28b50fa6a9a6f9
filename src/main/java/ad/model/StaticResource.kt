package ad.model

/**
 * VAST StaticResource: a resource URI and its MIME type.
 */
data class StaticResource @JvmOverloads constructor(
    var value: String? = null,
    var creativeType: String? = null,
    override var xmlString: String? = null
) : XmlSource
