/*
 * Holds one interactive creative file entry whose fields all default to null.
 */
package ad.model

/**
 * JvmOverloads gives Java callers constructors that omit trailing arguments.
 */
data class InteractiveCreativeFile @JvmOverloads constructor(
    var value: String? = null,
    var type: String? = null,
    var apiFramework: String? = null,
    var variableDuration: Boolean? = null,
    override var xmlString: String? = null
) : XmlSource
