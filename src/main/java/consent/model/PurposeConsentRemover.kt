/*
 * Clears a vendor's purposeConsents bit when its id resolves in the vendor list and isPurposeOnly
 * holds, whatever the Boolean says.
 */
package consent.model

import vendorlist.ConsentOwner

class PurposeConsentRemover(
    private val vendorListPortalConsent: ConsentOwner,
) : (Int, Boolean) -> Unit {
    override fun invoke(id: Int, _bool: Boolean) {
        val vendor = vendorListPortalConsent.vendorList?.vendorsById?.get(id.toString()) ?: return
        if (ConsentOwner.isPurposeOnly(vendor)) {
            vendorListPortalConsent.purposeConsents.unset(id)
        }
    }
}
