/*
 * For each configured non-IAB vendor whose vendorId matches, sets that id in vendorPurposes when
 * any of its nonIabPurposeConsentIds is among the core purposeIds. Vendors with an empty list are
 * skipped, and hasNonIAB is never read.
 */
package consent.model

import cmp.CmpManager
import vendorlist.ConsentOwner

class VendorPurposeUpdater(
    private val vendorListPortalConsent: ConsentOwner,
) : (Int, Boolean) -> Unit {
    override fun invoke(vendorId: Int, hasNonIAB: Boolean) {
        val cmpManager = CmpManager.currentConfig()
        val basePurposes = cmpManager.coreConfig.purposeIds
        val nonIABVendors = cmpManager.nonIabVendorsInfo.vendors
            .filter { vendorId == it.vendorId }

        nonIABVendors.forEach { vendor ->
            val nonIabConsentIds = vendor.nonIabPurposeConsentIds
            if (nonIabConsentIds.isEmpty()) return@forEach

            if (nonIabConsentIds.any { basePurposes.contains(it) }) {
                vendorListPortalConsent.vendorPurposes.set(vendorId)
            }
        }
    }
}
