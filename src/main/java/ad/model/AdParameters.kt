package ad.model

/**
 * VAST AdParameters: the text handed to the creative, and whether it is XML-encoded.
 */
data class AdParameters @JvmOverloads constructor(
    var value: String? = null,
    var xmlEncoded: Boolean? = null,
    override var xmlString: String? = null
) : XmlSource
