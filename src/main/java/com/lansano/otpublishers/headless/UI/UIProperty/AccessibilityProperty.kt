package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View

/** An icon button of the consent UI (close, back): its colour and what a screen reader says. */
class AccessibilityProperty {
    var visibility: Int = View.VISIBLE
    var imageColor: String? = null
    var voiceOverText: String? = null
}
