/*
 * Holds a JavaScript resource; value is non-null while the other fields may be null.
 */
package ad.model

data class JavaScriptResource @JvmOverloads constructor(
    var apiFramework: String? = null,
    var browserOptional: Boolean? = null,
    var value: String = "",
    override var xmlString: String? = null
) : XmlSource
