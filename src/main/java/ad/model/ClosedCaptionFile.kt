/*
 * Holds one closed-caption file's value, type, language and xmlString, each nullable.
 */
package ad.model

data class ClosedCaptionFile @JvmOverloads constructor(
	var value: String? = null,
	var type: String? = null,
	var language: String? = null,
	override var xmlString: String? = null,
) : XmlSource
