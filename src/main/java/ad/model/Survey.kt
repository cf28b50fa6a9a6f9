package ad.model

/**
 * VAST Survey: a survey URI and its MIME type.
 */
data class Survey @JvmOverloads constructor(
    var value: String? = null,
    var type: String? = null,
    override var xmlString: String? = null
) : XmlSource
