package com.lansano.otpublishers.headless.UI.UIProperty

/** The style of a detail screen of the consent UI. */
open class DetailUIProperty
