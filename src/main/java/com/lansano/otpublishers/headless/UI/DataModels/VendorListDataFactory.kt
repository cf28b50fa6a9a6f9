/*
 * Builds a VendorListData snapshot. Most styling is copied from VLDataConfig, and button and text
 * colors come from the optional preference-center JSON. The general vendors toggle flag is read
 * from shared preferences. The Google and general vendor titles depend on CmpUtils.cmpEnabled at
 * the moment build runs. Each build call reads all of these sources again, so later calls can show
 * changed settings.
 */
package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.Internal.Helper.TextHelper
import com.lansano.otpublishers.headless.Internal.Preferences.OTSharedPreferenceUtils
import com.lansano.otpublishers.headless.UI.UIProperty.FilterUIProperty
import com.lansano.otpublishers.headless.UI.extensions.safeString
import com.lansano.otpublishers.headless.UI.mobiledatautils.VLDataConfig
import com.lansano.otpublishers.headless.cmp.CmpUtils
import org.json.JSONObject

internal class VendorListDataFactory(
    val vlDataConfig: VLDataConfig,
    val pcJsonObject: JSONObject?,
    val otSharedPreferenceUtils: OTSharedPreferenceUtils,
    val otPcUiProperty: FilterUIProperty
) {
    /**
     * When pcJsonObject is null, pcButtonTextColor, pcTextColor, pcButtonColor and iabVendorsTitle
     * all come out null. The toggle flag falls back to false when its preference key is absent.
     * With CMP enabled, both the Google and general titles come from vendorListUIProperty.
     * Otherwise the Google title goes through TextHelper and the general title is empty.
     */
    fun build(): VendorListData {
        return VendorListData(
            pcBackgroundColor = vlDataConfig.pcBackgroundColor,
            vendorListUIProperty = vlDataConfig.vendorListUIProperty,
            filterOnColor = vlDataConfig.filterOnColor,
            filterOffColor = vlDataConfig.filterOffColor,
            dividerColor = vlDataConfig.dividerColor,
            toggleTrackColor = vlDataConfig.toggleTrackColor,
            toggleThumbOnColor = vlDataConfig.toggleThumbOnColor,
            toggleThumbOffColor = vlDataConfig.toggleThumbOffColor,
            confirmMyChoiceProperty = vlDataConfig.confirmMyChoiceProperty,
            pcButtonTextColor = pcJsonObject?.safeString("PcButtonTextColor"),
            vlTitleTextProperty = vlDataConfig.vlTitleTextProperty,
            pcTextColor = pcJsonObject?.safeString("PcTextColor"),
            isGeneralVendorToggleEnabled = otSharedPreferenceUtils.preferenceHelper.preferenceStore.getPreferences()
                .getBoolean("OT_GENERAL_VENDORS_TOGGLE_CONFIGURED", false),
            searchBarProperty = vlDataConfig.searchBarProperty,
            iabVendorsTitle = pcJsonObject?.run {
                // Prefers PCIABVendorsText over PCenterVendorsListText. If the JSON exists but has
                // neither key, the title is an empty string rather than null.
                when {
                    has("PCIABVendorsText") -> getString("PCIABVendorsText")
                    has("PCenterVendorsListText") -> getString("PCenterVendorsListText")
                    else -> ""
                }
            },
            googleVendorsTitle = if (CmpUtils.cmpEnabled) vlDataConfig.vendorListUIProperty.googleVendorsTitle else TextHelper.getText(vlDataConfig.googleVendorsText),
            generalVendorsTitle = if (CmpUtils.cmpEnabled) vlDataConfig.vendorListUIProperty.generalVendorsTitle else "",
            consentLabel = vlDataConfig.consentLabel,
            backButtonColor = vlDataConfig.backButtonColor,
            pcButtonColor = pcJsonObject?.safeString("PcButtonColor"),
            vlPageHeaderTitle = vlDataConfig.vlPageHeaderTitle,
            allowAllToggleTextProperty = vlDataConfig.allowAllToggleTextProperty,
            otPCUIProperty = otPcUiProperty,
            rightChevronColor = vlDataConfig.rightChevronColor,
        )
    }
}
