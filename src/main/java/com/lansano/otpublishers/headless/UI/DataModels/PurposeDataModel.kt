package com.lansano.otpublishers.headless.UI.DataModels

/** A purpose of the universal consent data, with the user's status for it. */
class PurposeDataModel {
    var id: String? = null
    var label: String? = null
    var description: String? = null
    var consentStatus: String? = null
    var consentState: String? = null
    var version: String? = null
    var consentLifeSpan: String? = null
    var customPreferences: List<CustomPreferenceDataModel> = ArrayList()
}
