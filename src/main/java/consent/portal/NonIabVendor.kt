/*
 * Describes a vendor that is not on the IAB list and maps it onto the shared Vendor2 model.
 */
package consent.portal

import consent.vendors.Vendor2

internal data class NonIabVendor(
    val vendorId: Int,
    val pCode: String,
    val name: String,
    val description: String,
    val privacyPolicyUrl: String,
    val nonIabPurposeConsentIds: ArrayList<Int>,
    val nonIabPurposeLegitimateInterestIds: ArrayList<Int>
) {
    // Converts this non-IAB vendor into the common vendor model; pCode is not carried over.
    fun toVendor2(): Vendor2 {
        // toMutableSet copies each id list into an insertion-ordered set, so repeated ids
        // collapse, e.g. [1, 2, 1] becomes {1, 2}; overflow and dataRetention have no source here
        // and stay null.
        return Vendor2(
            id = vendorId,
            name = name,
            description = description,
            purposeIds = nonIabPurposeConsentIds.toMutableSet(),
            legIntPurposeIds = nonIabPurposeLegitimateInterestIds.toMutableSet(),
            vendorPrivacyPolicyUrl = privacyPolicyUrl,
            overflow = null,
            dataRetention = null
        )
    }
}
