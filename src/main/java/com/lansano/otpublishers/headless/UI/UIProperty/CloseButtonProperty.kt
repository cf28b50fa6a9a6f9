package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View

/** The close button of the consent UI: a text button, a link or an icon. */
class CloseButtonProperty {
    var showCloseButton: String? = null
    var showAsLink: Boolean = false
    var visibility: Int = View.VISIBLE
    var button: ButtonProperty = ButtonProperty()
    var accessibility: AccessibilityProperty = AccessibilityProperty()
}
