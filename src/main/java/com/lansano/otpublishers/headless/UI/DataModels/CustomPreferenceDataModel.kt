package com.lansano.otpublishers.headless.UI.DataModels

/** A custom preference of a universal consent purpose, with its options. */
class CustomPreferenceDataModel {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var displayAs: String? = null
    var options: List<PurposeOptionDataModel> = ArrayList()
}
