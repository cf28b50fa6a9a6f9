/*
 * Bundles the colors, labels and UI property objects that a vendor list screen reads.
 * VendorListDataFactory builds it in a single constructor call. Color and title fields are
 * nullable strings, so a screen has to handle values that were missing from the source.
 */
package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FilterPageProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FilterUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PcHeaderProperty
import com.lansano.otpublishers.headless.UI.UIProperty.SearchBarProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty

/**
 * As a data class it compares by all fields. copy() can swap single settings, such as a color,
 * without rebuilding the rest.
 */
data class VendorListData(
    val pcBackgroundColor: String?,
    val vendorListUIProperty: FilterPageProperty,
    val filterOnColor: String?,
    val filterOffColor: String?,
    val dividerColor: String?,
    val toggleTrackColor: String?,
    val toggleThumbOnColor: String?,
    val toggleThumbOffColor: String?,
    val confirmMyChoiceProperty: ButtonProperty,
    val pcButtonTextColor: String?,
    val vlTitleTextProperty: TextProperty,
    val pcTextColor: String?,
    val isGeneralVendorToggleEnabled: Boolean,
    val searchBarProperty: SearchBarProperty,
    val iabVendorsTitle: String?,
    val googleVendorsTitle: String?,
    val generalVendorsTitle: String?,
    val consentLabel: String?,
    val backButtonColor: String?,
    val pcButtonColor: String?,
    val vlPageHeaderTitle: PcHeaderProperty,
    val allowAllToggleTextProperty: TextProperty,
    val otPCUIProperty: FilterUIProperty?,
    val rightChevronColor: String?,
)
