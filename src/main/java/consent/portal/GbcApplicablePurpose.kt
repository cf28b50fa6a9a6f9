/*
 * Pairs a purpose id with a GBC consent value for that purpose.
 */
package consent.portal

import com.inmobi.cmp.core.model.portalconfig.GBCConsentValue

internal data class GbcApplicablePurpose(
    val id: Int,
    val defaultValue: GBCConsentValue
)
