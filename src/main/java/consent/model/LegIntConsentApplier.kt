/*
 * Sets a vendor's legIntConsents bit when its id resolves in the vendor list and
 * isPurposeAndLegInt holds. The Boolean is ignored.
 */
package consent.model

import vendorlist.ConsentOwner

class LegIntConsentApplier(private val vendorListPortalConsent: ConsentOwner) :
    (Int, Boolean) -> Unit {
    override fun invoke(id: Int, _bool: Boolean) {
        val vendor = vendorListPortalConsent.vendorList?.vendorsById?.get(id.toString()) ?: return
        if (ConsentOwner.isPurposeAndLegInt(vendorListPortalConsent, vendor)) {
            vendorListPortalConsent.legIntConsents.set(id)
        }
    }
}
