package com.lansano.otpublishers.headless.UI.UIProperty

import com.lansano.otpublishers.headless.UI.DataModels.PurposeDataModel

/** What the universal consent preference centre shows: its header, summary and the purposes with their choices. */
class UcPurposesData {
    var pageHeader: String? = null
    var cpOptionsTitle: String? = null
    var summaryTitle: TextProperty = TextProperty()
    var summaryDescription: TextProperty = TextProperty()
    var showPowerBy: Boolean = false
    var purposes: List<PurposeDataModel> = ArrayList()

    fun clearPurposes() {
        purposes = ArrayList()
    }
}
