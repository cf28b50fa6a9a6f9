package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View

/** The style and labels of the preference centre, as its UI data configures them. */
class FilterUIProperty {
    /** A label of the preference centre's list (vendors, SDKs). */
    class LabelHolder {
        var label: TextProperty = TextProperty()
    }

    /** The button that copies the data subject id. */
    class CopyButton {
        var voiceOverText: String? = null
        var hide: Int = View.VISIBLE
    }

    var backgroundColor: String? = null
    var toggleActiveColor: String? = null
    var toggleInactiveColor: String? = null
    var lineBreakShow: String? = null
    var lineBreakColor: String? = null
    var consentText: String? = null
    var sdkLevelOptOutShow: String? = null
    var useRTL: Boolean = false
    var regionAriaLabel: String? = null
    var headerTitle: TextProperty = TextProperty()
    var titleText: TextProperty = TextProperty()
    var timestampTitle: TextProperty = TextProperty()
    var timestampValue: TextProperty = TextProperty()
    var notYetConsentedText: TextProperty = TextProperty()
    var dsidText: TextProperty = TextProperty()
    var dsDescription: TextProperty = TextProperty()
    var dsIdDetailsShow: String? = null
    var showDividerBar: Boolean = false
    var copyButton: CopyButton = CopyButton()
    var vendorsListLabelHolder: LabelHolder = LabelHolder()
    var sdkListLabelHolder: LabelHolder = LabelHolder()
    var sdkListManageServicesLabel: TextProperty = TextProperty()
    var showOTLogo: Boolean = false
    var clearButtonAnnouncement: String? = null
    var alphabeticFilterAriaLabel: String? = null
    var copyConfirmationAriaLabel: String? = null
    var openNewViewAriaLabel: String? = null
    var pcLinkScreenReaderAriaLabel: String? = null
    var linkRoleLabel: String? = null
    var alwaysActiveLabel: TextProperty = TextProperty()
    var summaryTitle: TextProperty = TextProperty()
    var summaryDescription: TextProperty = TextProperty()
    var itemTitle: TextProperty = TextProperty()
    var itemTitleColor: String? = null
    var logo: LogoProperty = LogoProperty()
    var acceptAllButton: ButtonProperty = ButtonProperty()
    var rejectAllButton: ButtonProperty = ButtonProperty()
    var savePreferencesButton: ButtonProperty = ButtonProperty()
    var closeButton: CloseButtonProperty = CloseButtonProperty()
    var backButton: AccessibilityProperty = AccessibilityProperty()
    var policyLink: LinkProperty = LinkProperty()
    var filterClearText: String? = null
    var menu: BackgroundColorProperty = BackgroundColorProperty()
    var iabVendorsLabel: String? = null
    var googleVendorsLabel: String? = null
    var qrCodeAriaLabel: String? = null
    var headingAriaLabel: String? = null
    var filterAriaLabel: String? = null
    var selectedAriaLabel: String? = null
}
