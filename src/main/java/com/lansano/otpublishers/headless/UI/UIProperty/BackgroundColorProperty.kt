package com.lansano.otpublishers.headless.UI.UIProperty

/** Colours of a bar of the consent UI (the menu) in its states. */
class BackgroundColorProperty {
    var color: String? = null
    var textColor: String? = null
    var focusColor: String? = null
    var focusTextColor: String? = null
    var activeColor: String? = null
    var activeTextColor: String? = null
}
