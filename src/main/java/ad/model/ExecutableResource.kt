/*
 * Mutable data holder for an executable resource's value, apiFramework, type and xmlString.
 */
package ad.model

data class ExecutableResource @JvmOverloads constructor(
        var apiFramework: String? = null,
        var type: String? = null,
        var value: String = "",
        override var xmlString: String? = null
) : XmlSource
