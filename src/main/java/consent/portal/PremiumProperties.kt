/*
 * Holds three string lists for vendor and Google filtering, each empty by default.
 */
package consent.portal

internal data class PremiumProperties(
    val vendorBlacklist: List<String> = ArrayList(),
    val vendorWhitelist: List<String> = ArrayList(),
    val googleWhitelist: List<String> = ArrayList()
)
