package com.lansano.otpublishers.headless.UI.UIProperty

/** Font settings of a text of the consent UI. */
class FontProperty {
    var fontSize: String? = null
}
