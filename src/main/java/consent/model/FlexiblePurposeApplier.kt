/*
 * Sets a vendor's legIntConsents bit when its id resolves in the vendor list, it fails both
 * isPurposeOnly and isPurposeAndLegInt, and it has any purpose in the configured legIntPurposeIds.
 * The Boolean argument is ignored.
 */
package consent.model

import cmp.CmpManager
import vendorlist.ConsentOwner

class FlexiblePurposeApplier(
    private val vendorListPortalConsent: ConsentOwner,
) : (Int, Boolean) -> Unit {
    override fun invoke(id: Int, _bool: Boolean) {
        val vendor = vendorListPortalConsent.vendorList?.vendorsById?.get(id.toString()) ?: return
        val isPurposeOnly = ConsentOwner.isPurposeOnly(vendor)
        if (isPurposeOnly || ConsentOwner.isPurposeAndLegInt(vendorListPortalConsent, vendor)) return

        val legIntPurposeIds = CmpManager.currentConfig().coreConfig.legIntPurposeIds
        if (vendor.purposeIds.any { legIntPurposeIds.contains(it) }) {
            vendorListPortalConsent.legIntConsents.set(id)
        }
    }
}
