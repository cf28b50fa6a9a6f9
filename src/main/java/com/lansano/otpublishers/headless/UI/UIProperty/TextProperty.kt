package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View

/** A text of the consent UI with its style, as the UI data configures it. */
class TextProperty {
    var text: String? = null
    var show: String? = null
    var visibility: Int = View.VISIBLE
    var textColor: String? = null
    var textAlign: Int? = null
    var font: FontProperty = FontProperty()
}
