/*
 * Carries layout flags, nullable text labels and UI property objects for one screen, optionally
 * linked to a PurposeData.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels

import com.lansano.otpublishers.headless.UI.UIProperty.DetailUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FilterUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PCDetailProperty

/**
 * The last four properties are var and may be reassigned after construction; the final three
 * default to null, so readers must handle their absence.
 */
data class PCData(
    val useRTL: Boolean,
    val isIabV2Template: Boolean,
    val consentText: String?,
    val legIntText: String?,
    val illustrationsTitleText: String?,
    val allowAllConsentText: String?,
    val sdkLevelOptOutShow: Boolean,
    val sdkListLabel: String?,
    val buttonBorderShow: Boolean,
    val showOTLogo: Boolean,
    var pcUIProperty: FilterUIProperty,
    var pcDetailProperty: PCDetailProperty? = null,
    var illustrationProperty: DetailUIProperty? = null,
    var purposeData: PurposeData? = null,
)
