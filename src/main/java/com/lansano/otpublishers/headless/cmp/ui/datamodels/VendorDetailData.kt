/*
 * Gathers the labels and flags for showing one vendor's details: policy texts, purpose section
 * titles, lifespan wording, storage disclosure text and an SDK list title.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels

import com.lansano.otpublishers.headless.UI.UIProperty.DetailUIProperty

/**
 * Separate singular and plural lifespan strings are kept for days and months, and every text is
 * nullable. Only vendorDetailProperty is var, and it has no default, so every caller must pass it,
 * even as null.
 */
data class VendorDetailData(
    val useRTL: Boolean,
    val isIabV2Template: Boolean,
    val vendorPolicyText: String?,
    val legIntPolicyText: String?,
    val consentPurposesTitle: String?,
    val legitimateInterestPurposesTitle: String?,
    val specialPurposesTitle: String?,
    val specialFeaturesTitle: String?,
    val featuresTitle: String?,
    val lifespanText: String?,
    val lifespanDayText: String?,
    val lifespanDaysText: String?,
    val lifespanMonthText: String?,
    val lifespanMonthsText: String?,
    val disclosureTitle: String?,
    val cookieUsageDescription: String?,
    val storagePurposesText: String?,
    val storageDomainText: String?,
    val storageIdentifierText: String?,
    val storageIdentifierType: String?,
    val dataRetentionText: String?,
    val dataDeclarationText: String?,
    val dataStdRetentionText: String?,
    val domainsUsed: String?,
    val domainUse: String?,
    val sdkListTitle: String?,
    val generalVendorPolicyText: String?,
    val generalVendorToggleShow: Boolean,
    var vendorDetailProperty: DetailUIProperty?,
)
