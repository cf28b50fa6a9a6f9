package com.lansano.otpublishers.headless.UI.UIProperty

/** The style of the category detail screen of the preference centre. */
class PCDetailProperty {
    var backButton: AccessibilityProperty = AccessibilityProperty()
    var backgroundColor: String? = null
    var toggleActiveColor: String? = null
    var toggleInactiveColor: String? = null
    var headerTitle: TextProperty = TextProperty()
    var groupTitle: TextProperty = TextProperty()
    var groupDescription: TextProperty = TextProperty()
    var alwaysActiveLabel: TextProperty = TextProperty()
    var consentText: TextProperty = TextProperty()
    var legIntText: TextProperty = TextProperty()
    var policyLink: LinkProperty = LinkProperty()
    var vendorListLink: LinkProperty = LinkProperty()
    var fullLegalLink: LinkProperty = LinkProperty()
    var activeText: String? = null
    var inActiveText: String? = null
    var interactionChoiceText: String? = null
    var subCategoryHeaderText: String? = null
}
