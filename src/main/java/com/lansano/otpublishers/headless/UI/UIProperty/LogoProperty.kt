package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View

/** The logo of the consent UI. */
class LogoProperty {
    var show: String? = null
    var visibility: Int = View.VISIBLE
    var url: String? = null
    var voiceOverText: String? = null
}
