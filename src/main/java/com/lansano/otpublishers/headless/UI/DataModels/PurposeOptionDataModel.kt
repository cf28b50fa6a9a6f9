package com.lansano.otpublishers.headless.UI.DataModels

/** An option of a custom preference of a universal consent purpose. */
class PurposeOptionDataModel {
    var id: String? = null
    var consentStatus: String? = null
    var label: String? = null
    var order: String? = null
    var isDefault: String? = null
    var purposeId: String? = null
    var groupId: String? = null
}
