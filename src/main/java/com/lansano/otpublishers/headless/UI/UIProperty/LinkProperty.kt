package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View

/** A link of the consent UI: where it goes and its text. */
class LinkProperty {
    var show: String? = null
    var visibility: Int = View.VISIBLE
    var url: String? = null
    var voiceOverText: String? = null
    var textProperty: TextProperty = TextProperty()
}
