package ad.model

/**
 * Unlike the other fields, vendor is non-null and defaults to an empty string.
 */
data class Verification @JvmOverloads constructor(
	var javaScriptResources: List<JavaScriptResource>? = null,
	var executableResources: List<ExecutableResource>? = null,
	var trackingEvents: List<TrackingEvent>? = null,
	var verificationParameters: String? = null,
	var vendor: String = "",
	override var xmlString: String? = null
) : XmlSource {
	companion object {
		const val VENDOR_VENDOR = "vendor"
	}
}
