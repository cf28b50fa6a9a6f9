/*
 * Models a verification entry with script and executable resources, tracking events and
 * parameters; vendor is the only field that cannot be null.
 */
package ad.model

import com.ad.core.adFetcher.model.Tracking

data class Verification @JvmOverloads constructor(
	var javaScriptResources: MutableList<JavaScriptResource>? = null,
	var executableResources: MutableList<ExecutableResource>? = null,
	var trackingEvents: MutableList<Tracking>? = null,
	var verificationParameters: String? = null,
	var vendor: String = "",
	override var xmlString: String? = null
) : XmlSource {
	companion object {
		/**
		 * A compile-time constant, read from Kotlin as Verification.VENDOR_VENDOR.
		 */
		const val VENDOR_VENDOR = "vendor"
	}
}
