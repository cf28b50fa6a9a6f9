/*
 * Bundles the non-IAB vendor list with an update stamp and a hash, all empty by default.
 */
package consent.portal

internal data class NonIabVendorsInfo(
    val nonIabVendorList: List<NonIabVendor> = emptyList(),
    val updateAt: String = "",
    val nonIabVendorsHash: String = ""
)
