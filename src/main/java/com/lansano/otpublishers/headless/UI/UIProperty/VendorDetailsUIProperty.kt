package com.lansano.otpublishers.headless.UI.UIProperty

/** The style of the vendor detail screen of the consent UI. */
class VendorDetailsUIProperty : DetailUIProperty() {
    var titleText: TextProperty = TextProperty()
    var descriptionText: TextProperty = TextProperty()
    var detailsText: TextProperty = TextProperty()
    var consentToggleText: TextProperty = TextProperty()
    var legitInterestToggleText: TextProperty = TextProperty()
    var link: LinkProperty = LinkProperty()
    var backgroundColor: String? = null
    var toggleActiveColor: String? = null
    var toggleInactiveColor: String? = null
    var backButton: AccessibilityProperty = AccessibilityProperty()
}
