/*
 * Turns stored consent UI JSON into the property objects the screens render. buildPcData fills a
 * FilterUIProperty and wraps it in a PCData, and buildCategoryPcData then adds a PCDetailProperty
 * and a purpose for one category to that same PCData. Small builders each turn one styling object
 * into one property, passing its light colour, mode and dark colour to
 * ColorHelper.getColorForMode. The two loaders read JSON strings from shared preferences, picking
 * a profile store for vendor data, and return null or an empty UcPurposesData when nothing is
 * stored. Many reads use getString or getJSONObject, so a missing required key raises
 * JSONException to the caller.
 */
package com.lansano.otpublishers.headless.cmp

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import com.lansano.otpublishers.headless.Internal.ContextUtils
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceFlagHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.MultiProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesProvider
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.UI.DataModels.CustomPreferenceDataModel
import com.lansano.otpublishers.headless.UI.DataModels.PurposeDataModel
import com.lansano.otpublishers.headless.UI.DataModels.PurposeOptionDataModel
import com.lansano.otpublishers.headless.UI.Helper.TextAlignHelper
import com.lansano.otpublishers.headless.UI.UIProperty.AccessibilityProperty
import com.lansano.otpublishers.headless.UI.UIProperty.BackgroundColorProperty
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.CloseButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.ColorHelper
import com.lansano.otpublishers.headless.UI.UIProperty.FilterUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.LinkProperty
import com.lansano.otpublishers.headless.UI.UIProperty.LogoProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PCDetailProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.UcPurposesData
import com.lansano.otpublishers.headless.UI.UIProperty.VendorDetailsUIProperty
import com.lansano.otpublishers.headless.cmp.preference.PreferenceUtils
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorDetailData
import java.util.ArrayList
import java.util.TimeZone
import org.json.JSONObject

/**
 * Keeps only the mode passed to every colour lookup and the Context used to open preference
 * stores. Calls share no other state, but buildCategoryPcData reads the summary title font from
 * the PCData it is given, so that PCData should come from buildPcData.
 */
class ConsentUiConfigParser(
    val mode: Int,
    val context: Context,
) {
    /**
     * Builds the main preference page. When pcResponseData is empty nothing is parsed: general
     * stays an empty object, so every read below falls back to optString "" or optBoolean false,
     * and the FilterUIProperty keeps its defaults. When isOtherFlow is true, the focus colours,
     * filter, menu and aria-label block are skipped.
     */
    fun buildPcData(pcResponseData: JSONObject, isOtherFlow: Boolean): PCData {
        val uiProperty = FilterUIProperty()
        var text: TextProperty

        // Check whether the JSON is present or not
        var general = JSONObject()
        // A non-empty response must contain pcUIData, because getJSONObject throws JSONException
        // when the key is absent.
        if (pcResponseData.length() > 0) {
            val pcUIData = pcResponseData.getJSONObject("pcUIData")
            // Without general, everything styled from general and purposeTree is skipped, but
            // logo, buttons and links below are still read.
            if (pcUIData.has("general")) {
                general = pcUIData.getJSONObject("general")
                // Each colour passes the light value, mode and the dark variant to the helper. A
                // missing key reaches it as an empty string.
                uiProperty.backgroundColor = ColorHelper.getColorForMode(
                    general.optString("backgroundColor"),
                    mode,
                    general.optString("backgroundColorDark"),
                )
                uiProperty.toggleActiveColor = ColorHelper.getColorForMode(
                    general.optString("toggleActiveColor"),
                    mode,
                    general.optString("toggleActiveColorDark"),
                )
                uiProperty.toggleInactiveColor = ColorHelper.getColorForMode(
                    general.optString("toggleInactiveColor"),
                    mode,
                    general.optString("toggleInactiveColorDark"),
                )
                // lineBreakShow is switched on only for a non-empty colour. A lineBreakColor that
                // is present but empty leaves the line break at its default.
                if (general.has("lineBreakColor")) {
                    val lineBreakColor = general.optString("lineBreakColor")
                    if (!lineBreakColor.isNullOrEmpty()) {
                        uiProperty.lineBreakShow = "true"
                        uiProperty.lineBreakColor = ColorHelper.getColorForMode(
                            general.optString("lineBreakColor"),
                            mode,
                            general.optString("lineBreakColorDark"),
                        )
                    }

                }
                uiProperty.consentText = general.optString("consentText")
                // Stored as the string "true" or "false", and "false" when the key is absent.
                uiProperty.sdkLevelOptOutShow = general.optBoolean("sdkLevelOptOutShow").toString()
                uiProperty.useRTL = general.optBoolean("useRTL")
                uiProperty.regionAriaLabel = general.optString("regionAriaLabel")

                // Once general exists, purposeTree.styling.headerTitle is required. If any level
                // is missing, getJSONObject throws.
                val styling =
                    pcUIData.getJSONObject("purposeTree").getJSONObject("styling")

                val headerTitle = styling.getJSONObject("headerTitle")
                val headerTitleText = TextProperty()
                // applyHeaderTitle copies colour, alignment, font size and the show flag but no
                // text, so the text is taken separately from headerTitle.text, which is also
                // required.
                applyHeaderTitle(headerTitle, headerTitleText)
                headerTitleText.text = headerTitle.getString("text")
                uiProperty.headerTitle = headerTitleText

                // titleText and timestampTitle get the header styling with no text. Their text is
                // filled from dsIdDetails further down, or they are hidden there.
                val titleText = buildItemTitle(headerTitle)
                uiProperty.titleText = titleText

                val timestampTitleText = buildItemTitle(headerTitle)
                uiProperty.timestampTitle = timestampTitleText

                // position 1 - vendorsListLabel
                text = TextProperty()
                // An absent key and an empty string are treated alike: both hide the label.
                var vendorsListLabel: String? = null
                if (general.has("vendorsListLabel")) {
                    vendorsListLabel = general.optString("vendorsListLabel")
                }
                if (vendorsListLabel.isNullOrEmpty()) {
                    // If vendorsListLabel is empty then don't show the text
                    text.visibility = View.GONE
                } else {
                    applyHeaderTitle(headerTitle, text)
                    text.text = general.optString("vendorsListLabel")
                }
                // This header-styled label may be replaced in the itemTitle block below.
                uiProperty.vendorsListLabelHolder.label = text

                // position 2 - sdkListLabel
                if (general.has("sdkListManageServicesLabel")) {
                    val sdkListManageServicesLabel =
                        general.optString("sdkListManageServicesLabel")
                    if (!sdkListManageServicesLabel.isNullOrEmpty()) {
                        // getBoolean is reached only for a non-empty label, and then sdkListShow
                        // must exist. The label is built if the SDK list is on or the vendors
                        // label is still VISIBLE. That check sees the header-styled vendors label
                        // built just above, before the itemTitle block can replace it.
                        if (general.getBoolean("sdkListShow") ||
                            uiProperty.vendorsListLabelHolder.label.visibility == View.VISIBLE
                        ) {

                            val text = TextProperty()
                            text.text = general.optString("sdkListManageServicesLabel")
                            applyHeaderTitle(headerTitle, text)
                            text.show = "true"
                            uiProperty.sdkListManageServicesLabel = text
                        }
                    }

                }
                // The SDK list label text is always set, but it is styled only when sdkListShow is
                // true; otherwise it is hidden.
                text = TextProperty()
                text.text = general.optString("sdkListLabel")
                if (general.has("sdkListShow") && general.optBoolean("sdkListShow")) {
                    applyHeaderTitle(headerTitle, text)
                } else {
                    text.visibility = View.GONE
                }
                uiProperty.sdkListLabelHolder.label = text
                uiProperty.showOTLogo = general.optBoolean("showOTLogo")

                // Each aria string here falls back to a fixed wording only when its key is absent.
                // A key present with an empty value keeps the empty string.
                if (general.has("clearButtonAnnouncement")) {
                    uiProperty.clearButtonAnnouncement = general.optString("clearButtonAnnouncement")
                }
                if (!general.has("clearButtonAnnouncement")) {
                    uiProperty.clearButtonAnnouncement = "Filters cleared, no items selected"
                }
                if (general.has("alphabeticFilterAriaLabel")) {
                    uiProperty.alphabeticFilterAriaLabel =
                        general.optString("alphabeticFilterAriaLabel")
                }
                if (!general.has("alphabeticFilterAriaLabel")) {
                    uiProperty.alphabeticFilterAriaLabel = "Filter <X> through <Y>"
                }
                if (general.has("copyConfirmationAriaLabel")) {
                    uiProperty.copyConfirmationAriaLabel =
                        general.optString("copyConfirmationAriaLabel")
                }
                if (!general.has("copyConfirmationAriaLabel")) {
                    uiProperty.copyConfirmationAriaLabel = "Data copied to clipboard"
                }


                // These three fall back to an empty string instead of a wording.
                if (general.has("openNewViewAriaLabel")) {
                    uiProperty.openNewViewAriaLabel = general.optString("openNewViewAriaLabel")
                }
                if (!general.has("openNewViewAriaLabel")) {
                    uiProperty.openNewViewAriaLabel = ""
                }
                if (general.has("pcLinkScreenReaderAriaLabel")) {
                    uiProperty.pcLinkScreenReaderAriaLabel = general.optString("pcLinkScreenReaderAriaLabel")
                }
                if (!general.has("pcLinkScreenReaderAriaLabel")) {
                    uiProperty.pcLinkScreenReaderAriaLabel = ""
                }
                if (general.has("linkRoleLabel")) {
                    uiProperty.linkRoleLabel = general.optString("linkRoleLabel")
                }
                if (!general.has("linkRoleLabel")) {
                    uiProperty.linkRoleLabel = ""
                }



                // buildAlwaysActiveLabel repeats this key check. Here, a missing key leaves the
                // field untouched instead of assigning a blank label.
                if (styling.has("alwaysActiveLabel")) {
                    uiProperty.alwaysActiveLabel = buildAlwaysActiveLabel(styling)
                }

                // summaryDescription and dsDescription come from separate calls on the same
                // description JSON. Each call creates its own TextProperty, so later edits to
                // dsDescription do not reach summaryDescription.
                if (pcUIData.has("summary")) {
                    val summary = pcUIData.getJSONObject("summary")
                    uiProperty.summaryTitle = buildSummaryLabel("title", summary)
                    uiProperty.summaryDescription = buildSummaryLabel("description", summary)
                    uiProperty.dsDescription = buildSummaryLabel("description", summary)
                }

                // itemTitle drives the data-subject ID section and rebuilds the vendor and SDK
                // list labels with its own styling. Without it, both parts are skipped and the
                // header-styled labels stay.
                if (styling.has("itemTitle")) {
                    val itemTitle = styling.getJSONObject("itemTitle")
                    val itemTitleObj = buildItemTitle(itemTitle)
                    uiProperty.itemTitle = itemTitleObj
                    // itemTitleColor is overwritten only when the colour lookup returned a
                    // non-null value.
                    itemTitleObj.textColor?.let {
                        uiProperty.itemTitleColor = it
                    }

                    // dsIdDetails turns on the ID section. dsidText, timestampValue and
                    // notYetConsentedText take itemTitle styling, while titleText and
                    // timestampTitle keep the header styling set earlier and only get their text
                    // here.
                    if (pcUIData.has("dsIdDetails")) {
                        uiProperty.dsIdDetailsShow = "true"
                        val dsIdDetails = pcUIData.getJSONObject("dsIdDetails")
                        uiProperty.dsidText = buildItemTitle(itemTitle)
                        uiProperty.dsidText.text = dsIdDetails.optString("dsidText")

                        uiProperty.timestampValue = buildItemTitle(itemTitle)
                        uiProperty.notYetConsentedText = buildItemTitle(itemTitle)
                        uiProperty.titleText.text = dsIdDetails.optString("titleText")
                        // An empty timestampTitleText hides both the title and the value, although
                        // the value text is still computed below.
                        if (!dsIdDetails.optString("timestampTitleText").isNullOrEmpty()) {
                            uiProperty.timestampTitle.text = dsIdDetails.optString("timestampTitleText")
                        } else {
                            uiProperty.timestampTitle.visibility = View.GONE
                            uiProperty.timestampValue.visibility = View.GONE
                        }
                        uiProperty.showDividerBar = dsIdDetails.optBoolean("showDividerBar")
                        uiProperty.notYetConsentedText.text = dsIdDetails.optString("notYetConsentedText")

                        // A non-empty descriptionText replaces the summary-based dsDescription
                        // text. An empty one hides the description even when summary supplied
                        // text.
                        if (!dsIdDetails.optString("descriptionText").isNullOrEmpty()) {
                            uiProperty.dsDescription.text = dsIdDetails.optString("descriptionText")
                        } else {
                            uiProperty.dsDescription.visibility = View.GONE
                        }
                        uiProperty.copyButton.voiceOverText = dsIdDetails.optString("copyButtonVoiceOverLabel")

                        // Reads the last consent time from the default-user store. The value 0 is
                        // treated as never consented.
                        val timestamp = PreferenceUtils.PreferenceTimestampReader.getLastConsentedMillis(
                            PreferencesProvider(context, ".OT_CMP_DEFAULT_USER")
                        )

                        // Example: a stored 0L makes the value the notYetConsentedText string. Any
                        // other millisecond count is formatted in the device's default time zone.
                        val timestampStr = if (timestamp != 0L) {
                            // Format the timestamp
                            ContextUtils.formatTimestamp(
                                timestamp,
                                true,
                                TimeZone.getDefault()
                            )
                        } else {
                            dsIdDetails.optString("notYetConsentedText")
                        }

                        uiProperty.timestampValue.text = timestampStr
                    } else {
                        // Without dsIdDetails, every ID-section field is hidden, including the
                        // copy button through its hide field.
                        uiProperty.dsidText.visibility = View.GONE
                        uiProperty.timestampValue.visibility = View.GONE
                        uiProperty.notYetConsentedText.visibility = View.GONE
                        uiProperty.titleText.visibility = View.GONE
                        uiProperty.timestampTitle.visibility = View.GONE
                        uiProperty.notYetConsentedText.visibility = View.GONE
                        uiProperty.dsDescription.visibility = View.GONE
                        uiProperty.copyButton.hide = View.GONE
                    }

                    // position 1 - vendorsListLabel
                    text = TextProperty()
                    // The vendors label is rebuilt with itemTitle styling instead of headerTitle,
                    // under the same rule: empty or absent means hidden.
                    if (general.has("vendorsListLabel")) {
                        vendorsListLabel = general.optString("vendorsListLabel")
                    } else {
                        vendorsListLabel = null
                    }
                    if (vendorsListLabel.isNullOrEmpty()) {
                        // If vendorsListLabel is empty then don't show the text
                        text.visibility = View.GONE
                    } else {
                        applyHeaderTitle(itemTitle, text)
                        text.text = general.optString("vendorsListLabel")
                    }
                    uiProperty.vendorsListLabelHolder.label = text

                    // position 2 - sdkListLabel
                    text = TextProperty()
                    // The SDK list label follows the same rule as the header-styled one above, now
                    // with itemTitle styling.
                    text.text = general.optString("sdkListLabel")
                    if (general.has("sdkListShow") && general.optBoolean("sdkListShow")) {
                        applyHeaderTitle(itemTitle, text)
                    } else {
                        text.visibility = View.GONE
                    }
                    uiProperty.sdkListLabelHolder.label = text
                }
            }

            // Build the logo property
            val logo = LogoProperty()
            // A present logo key makes the logo visible, with url and voice-over text defaulting
            // to empty strings. An absent key hides it.
            if (pcUIData.has("logo")) {
                logo.show = "true"
                logo.visibility = View.VISIBLE
                val logoJson = pcUIData.getJSONObject("logo")
                logo.url = logoJson.optString("url", "")
                logo.voiceOverText = logoJson.optString("logoVoiceOverText", "")
            } else {
                logo.visibility = View.GONE
            }
            uiProperty.logo = logo

            // build PC buttons
            if (pcUIData.has("buttons")) {
                // All three main buttons are built even if their keys are missing;
                // buildButtonProperty then returns a hidden button. The back button is set only
                // when present.
                val buttons = pcUIData.getJSONObject("buttons")
                uiProperty.acceptAllButton = buildButtonProperty("acceptAll", buttons)
                uiProperty.rejectAllButton = buildButtonProperty("rejectAll", buttons)
                uiProperty.savePreferencesButton =
                    buildButtonProperty("savePreferencesButton", buttons)
                // buildCloseButton gets the whole buttons object and looks for closeButton inside
                // it.
                uiProperty.closeButton = buildCloseButton(buttons)
                if (buttons.has("backButton")) {
                    val backButton = buttons.getJSONObject("backButton")
                    uiProperty.backButton = buildBackButton(backButton)
                }
            }

            // build policy link
            if (pcUIData.has("links")) {
                // Only the policyLink entry of links is read on this page.
                val link = pcUIData.getJSONObject("links")
                uiProperty.policyLink = buildPolicyLink("policyLink", link)
            }
            // Focus styling and the page extras below run only when isOtherFlow is false. They
            // read general, which is an empty object if pcUIData had no general section.
            if (!isOtherFlow) {
                val buttonBorderShow = general.optBoolean("buttonBorderShow")
                // set focus color for the PC Buttons
                if (general.has("buttonFocusColor")) {
                    // One focus colour is shared by all four buttons, including the button held
                    // inside the close-button property.
                    val color = general.optString("buttonFocusColor")
                    uiProperty.savePreferencesButton.focusColor = color
                    uiProperty.acceptAllButton.focusColor = color
                    uiProperty.rejectAllButton.focusColor = color
                    uiProperty.closeButton.button.focusColor = color
                }

                // set focus text color for PC Button
                if (general.has("buttonFocusTextColor")) {
                    val textColor = general.optString("buttonFocusTextColor")
                    uiProperty.savePreferencesButton.focusTextColor = textColor
                    uiProperty.acceptAllButton.focusTextColor = textColor
                    uiProperty.rejectAllButton.focusTextColor = textColor
                    uiProperty.closeButton.button.focusTextColor = textColor
                    // With borders on, the focus text colour is reused as the border focus colour.
                    // Each borderColor is replaced only when resolveBorderColor returns non-null.
                    if (buttonBorderShow) {
                        uiProperty.savePreferencesButton.borderFocusColor = textColor
                        uiProperty.acceptAllButton.borderFocusColor = textColor
                        uiProperty.rejectAllButton.borderFocusColor = textColor
                        uiProperty.closeButton.button.borderFocusColor = textColor

                        val savePreferencesBtnBorderColor = uiProperty.savePreferencesButton.resolveBorderColor()
                        if (savePreferencesBtnBorderColor != null) uiProperty.savePreferencesButton.borderColor =
                            savePreferencesBtnBorderColor
                        val acceptAllBtnBorderColor = uiProperty.acceptAllButton.resolveBorderColor()
                        if (acceptAllBtnBorderColor != null) uiProperty.acceptAllButton.borderColor =
                            acceptAllBtnBorderColor
                        val rejectAllBtnBorderColor = uiProperty.rejectAllButton.resolveBorderColor()
                        if (rejectAllBtnBorderColor != null) uiProperty.rejectAllButton.borderColor =
                            rejectAllBtnBorderColor
                        var closeBtnBorderColor: String? = uiProperty.closeButton.button.resolveBorderColor()
                        // For the close button, an empty resolved colour is treated like null, so
                        // an empty string never overwrites its border colour.
                        if (closeBtnBorderColor.isNullOrEmpty()) {
                            closeBtnBorderColor = null
                        }
                        if (closeBtnBorderColor != null) uiProperty.closeButton.button.borderColor =
                            closeBtnBorderColor
                    }
                }

                // set Clear Filter Text
                val filter = pcUIData.optJSONObject("filter")
                // filterClearText is set only for a filter object that JsonUtils.isJsonEmpty
                // reports as non-empty. The safe call handles optJSONObject returning null.
                if (!JsonUtils.isJsonEmpty(filter)) {
                    uiProperty.filterClearText = filter?.optString("filterClearText");
                }


                // set Menu bar properties
                if (pcUIData.has("menu")) {
                    val menu = pcUIData.getJSONObject("menu")
                    // A fresh BackgroundColorProperty replaces the menu property, so any colour
                    // key missing from menu becomes an empty string.
                    uiProperty.menu = BackgroundColorProperty()
                    uiProperty.menu.color = menu.optString("color")
                    uiProperty.menu.textColor = menu.optString("textColor")
                    uiProperty.menu.focusColor = menu.optString("focusColor")
                    uiProperty.menu.focusTextColor = menu.optString("focusTextColor")
                    uiProperty.menu.activeColor = menu.optString("activeColor")
                    uiProperty.menu.activeTextColor = menu.optString("activeTextColor")
                }
                // These vendor label fields keep their defaults when the keys are absent.
                if (general.has("iabVendorsLabel")) {
                    uiProperty.iabVendorsLabel = general.optString("iabVendorsLabel")
                }
                if (general.has("googleVendorsLabel")) {
                    uiProperty.googleVendorsLabel = general.optString("googleVendorsLabel")
                }
                // optString with a fallback returns the fallback only for an absent key. For
                // example, a missing qrCodeAriaLabel gives "QR Code Image".
                uiProperty.qrCodeAriaLabel = general.optString("qrCodeAriaLabel", "QR Code Image")
                uiProperty.headingAriaLabel = general.optString("headingAriaLabel", "");
                uiProperty.filterAriaLabel = general.optString("filterAriaLabel", "Filter");
                uiProperty.selectedAriaLabel = general.optString("selectedAriaLabel", "Selected");

            }
        }
        // These PCData values are read from general even when pcUIData had none, in which case
        // they take the optString and optBoolean defaults. appConfig is looked up on the top-level
        // response, not inside pcUIData.
        val appConfig = pcResponseData.optJSONObject("appConfig")
        val useRTL = general.optBoolean("useRTL")
        val consentText = general.optString("consentText")
        val legitInterestText = general.optString("legitInterestText")
        val illustrationsTitleText = general.optString("illustrationsTitleText")
        val allowAllConsentText = general.optString("allowAllConsentText")
        val showOTLogo: Boolean = general.optBoolean("showOTLogo")
        val sdkListLabel = general.optString("sdkListLabel")
        // vendorListShowSdkList comes from sdkLevelOptOutShow, the same key that fills
        // uiProperty.sdkLevelOptOutShow.
        val vendorListShowSdkList: Boolean = general.optBoolean("sdkLevelOptOutShow")
        val buttonBorderShow = general.optBoolean("buttonBorderShow")
        var isIabv2Template = false
        appConfig?.let {
            val templateType = appConfig.optString("templateType", "")

            // The match is case-insensitive: "iab2v2" and "IAB2V2" both set the flag. A missing
            // appConfig or templateType leaves it false.
            if (!templateType.isNullOrEmpty() && templateType.equals(
                    "IAB2V2",
                    ignoreCase = true
                )
            ) {
                isIabv2Template = true
            }
        }

        // The arguments are positional, so their order must follow the PCData constructor.
        return PCData(
            useRTL,
            isIabv2Template,
            consentText,
            legitInterestText,
            illustrationsTitleText,
            allowAllConsentText,
            vendorListShowSdkList,
            sdkListLabel,
            buttonBorderShow,
            showOTLogo,
            uiProperty
        )
    }

    /**
     * Builds the close control from buttons.closeButton in one of three forms. Example: showText
     * true with showAsLink true gives a link, with showAsLink set and the text button GONE.
     * showText true alone gives a styled text button. showText false gives a visible icon with the
     * text button hidden. Without closeButton, every part is hidden while showCloseButton stays
     * "true".
     */
    fun buildCloseButton(buttonData: JSONObject): CloseButtonProperty {
        val button: CloseButtonProperty
        val closeBtn: JSONObject

        // Build the close button property
        button = CloseButtonProperty()
        // The flag starts as "true"; only the link form switches it to "false".
        button.showCloseButton = "true"
        if (buttonData.has("closeButton")) {
            closeBtn = buttonData.getJSONObject("closeButton")
            val showText = closeBtn.optBoolean("showText")
            val showAsLink = closeBtn.optBoolean("showAsLink")
            if (showText) {
                // If showText is true then build the button property
                val textButton = ButtonProperty()
                textButton.text = closeBtn.optString("text")
                textButton.textColor = ColorHelper.getColorForMode(
                    closeBtn.optString("textColor"),
                    mode,
                    closeBtn.optString("textColorDark")
                )
                textButton.font.fontSize = closeBtn.optString("fontSize")
                // In the link form, no background colour or border radius is read.
                if (showAsLink) {
                    // If showAsLink is true then hide the close button
                    button.showAsLink = true
                    textButton.visibility = View.GONE
                    button.showCloseButton = "false"
                } else {
                    textButton.backgroundColor = ColorHelper.getColorForMode(
                        closeBtn.optString("color"),
                        mode,
                        closeBtn.optString("colorDark")
                    )
                    textButton.borderRadius = closeBtn.optString("borderRadius")
                }
                // The text button replaces the default button, and the icon part is hidden so only
                // one form shows.
                button.button = textButton
                button.accessibility.visibility = View.GONE
            } else {
                // close button shown as an icon
                val closeIcon = AccessibilityProperty()
                closeIcon.visibility = View.VISIBLE
                // In the icon form, the default text button is hidden in place rather than
                // replaced.
                button.button.setVisibility(View.GONE)
                // The icon colour keys are imgcolor and imgcolorDark, unlike the color keys used
                // by the other builders.
                closeIcon.imageColor = ColorHelper.getColorForMode(
                    closeBtn.optString("imgcolor"),
                    mode,
                    closeBtn.optString("imgcolorDark")
                )
                closeIcon.voiceOverText = closeBtn.optString("closeBtnVoiceOverText")
                button.accessibility = closeIcon
            }
        } else {
            // With no closeButton, the property, its button and its icon part are all hidden.
            button.visibility = View.GONE
            button.button.setVisibility(View.GONE)
            button.accessibility.visibility = View.GONE
        }
        return button
    }

    /**
     * The back button is an icon only. Colour and voice-over text come from backBtnData, and
     * missing keys give empty strings from optString.
     */
    fun buildBackButton(backBtnData: JSONObject): AccessibilityProperty {
        val backBtn = AccessibilityProperty()
        backBtn.imageColor = ColorHelper.getColorForMode(
            backBtnData.optString("color"),
            mode,
            backBtnData.optString("colorDark")
        )
        backBtn.voiceOverText = backBtnData.optString("backBtnVoiceOverText")
        return backBtn
    }

    /**
     * Build Item title property
     */
    fun buildItemTitle(itemTitleData: JSONObject): TextProperty {
        // textColor, textColorDark, textAlign and fontSize are read with getString, so each must
        // be present or a JSONException is thrown. No text is set here; callers add it afterwards.
        val itemTitle = TextProperty()
        itemTitle.textColor = ColorHelper.getColorForMode(
            itemTitleData.getString("textColor"), mode,
            itemTitleData.getString("textColorDark")
        )
        itemTitle.textAlign = TextAlignHelper.getTextAlign(itemTitleData.getString("textAlign"))
        itemTitle.font.fontSize = itemTitleData.getString("fontSize")
        return itemTitle
    }

    /**
     * Build the Summary Title and Description
     */
    fun buildSummaryLabel(
        labelType: String,
        summary: JSONObject
    ): TextProperty {
        // Build summary label property
        val text = TextProperty()
        // show becomes "true" or "false" from key presence. When labelType is absent, only show is
        // set, and text, colours and font keep the TextProperty defaults. A present labelType
        // value must be a JSON object, or getJSONObject throws.
        val hasTitle = summary.has(labelType)
        text.show = hasTitle.toString()
        if (hasTitle) {
            val data = summary.getJSONObject(labelType)
            text.visibility = View.VISIBLE
            text.text = data.optString("text")
            text.font.fontSize = data.optString("fontSize")
            text.textColor = ColorHelper.getColorForMode(
                data.optString("textColor"),
                mode,
                data.optString("textColorDark")
            )
            text.textAlign = TextAlignHelper.getTextAlign(data.optString("textAlign"))
        }
        return text
    }

    /**
     * Build the policy link property
     */
    fun buildPolicyLink(linkJsonKey: String, links: JSONObject): LinkProperty {
        //  Build policy link property
        val linkData = LinkProperty()
        // optJSONObject gives null when the key is missing or is not an object. The emptiness
        // check runs before linkJson is dereferenced with !!.
        val linkJson = links.optJSONObject(linkJsonKey)

        if (!JsonUtils.isJsonEmpty(linkJson)) {
            linkData.show = "true"
            linkData.visibility = View.VISIBLE
            linkData.url = linkJson!!.optString("url")
            linkData.voiceOverText = linkJson.optString("linkVoiceOverText")
            val text = TextProperty()
            text.text = linkJson.optString("text")
            text.textColor = ColorHelper.getColorForMode(
                linkJson.optString("textColor"),
                mode,
                linkJson.optString("textColorDark")
            )
            text.textAlign = TextAlignHelper.getTextAlign(linkJson.optString("textAlign"))
            text.font.fontSize = linkJson.optString("fontSize")
            linkData.textProperty = text
        } else {
            // A missing or empty link hides both the link and its text property.
            linkData.visibility = View.GONE
            linkData.textProperty.visibility = View.GONE
        }
        return linkData
    }

    /**
     * Build the always active label property
     */
    fun buildAlwaysActiveLabel(styling: JSONObject): TextProperty {
        // A missing label returns a new TextProperty with nothing set.
        if (!styling.has("alwaysActiveLabel")) {
            return TextProperty()
        }
        val alwaysActiveLabel = styling.getJSONObject("alwaysActiveLabel")
        val text = TextProperty()
        text.show = "true"
        // text, color, colorDark and fontSize are all required. The colour keys here are color and
        // colorDark, not textColor.
        text.text = alwaysActiveLabel.getString("text")
        text.textColor = ColorHelper.getColorForMode(
            alwaysActiveLabel.getString("color"), mode,
            alwaysActiveLabel.getString("colorDark")
        )
        text.font.fontSize = alwaysActiveLabel.getString("fontSize")
        return text
    }

    /**
     * Build the category detail property and purpose data with the given PcResponse Json
     */
    fun buildCategoryPcData(
        pcResponseData: JSONObject,
        categoryData: JSONObject,
        pcData: PCData,
        isIabv2Template: Boolean,
    ): PCData {
        // Fills a new PCDetailProperty and a purpose for one category and stores both on the given
        // pcData, which is changed in place and returned. Styling comes from
        // pcResponseData.pcUIData; texts come from categoryData.
        val detailProperty = PCDetailProperty()


        // Check whether the JSON is present or not
        val pcUIData = pcResponseData.optJSONObject("pcUIData")
        // pcUIData must be present here, because has is called on the optJSONObject result
        // directly.
        if (pcUIData.has("general")) {
            val generali = pcUIData.getJSONObject("general")
            // A back button under general is set first. A back button under buttons, read later,
            // replaces it when both exist.
            if (generali.has("backButton")) {
                val backBtn = generali.getJSONObject("backButton")
                detailProperty.backButton = buildBackButton(backBtn)
            }
            detailProperty.backgroundColor = ColorHelper.getColorForMode(
                generali.optString("backgroundColor"), mode,
                generali.optString("backgroundColorDark")
            )
            detailProperty.toggleActiveColor = ColorHelper.getColorForMode(
                generali.optString("toggleActiveColor"), mode,
                generali.optString("toggleActiveColorDark")
            )
            detailProperty.toggleInactiveColor = ColorHelper.getColorForMode(
                generali.optString("toggleInactiveColor"), mode,
                generali.optString("toggleInactiveColorDark")
            )
        }
        // These default to empty objects, so later optString reads on a missing section return
        // empty strings. buildItemTitle, however, requires its keys and throws on an empty object.
        var itemDetailsLinks = JSONObject()
        var itemDescription = JSONObject()
        var itemTitle = JSONObject()
        var itemDetailsConsentCheckboxInfo = JSONObject()


        // Without purposeTree, the header, group title and description, the buttons back button,
        // the always-active label and both consent texts are all left unset.
        if (pcUIData.has("purposeTree")) {
            val styling = pcUIData.getJSONObject("purposeTree").optJSONObject("styling")

            styling?.let {
                val itemTitleValue = styling.optJSONObject("itemTitle")
                if (itemTitleValue != null) {
                    itemTitle = itemTitleValue
                }

                val itemDetailsLinksValue = styling.optJSONObject("itemDetailsLinks")
                if (itemDetailsLinksValue != null) {
                    itemDetailsLinks = itemDetailsLinksValue
                }

                val itemDescriptionValue = styling.optJSONObject("itemDescription")
                if (itemDescriptionValue != null) {
                    itemDescription = itemDescriptionValue
                }

                val itemDetailsConsentCheckBoxInfoValue =
                    styling.optJSONObject("itemDetailsConsentCheckboxInfo")
                if (itemDetailsConsentCheckBoxInfoValue != null) {
                    itemDetailsConsentCheckboxInfo = itemDetailsConsentCheckBoxInfoValue
                }
            }


            // Set header title text property
            val groupTitle = buildItemTitle(itemTitle)
            val groupName = categoryData.optString("groupName")
            groupTitle.text = groupName
            // The header uses itemTitle colour and alignment but the main page's summary title
            // font. groupTitle keeps the itemTitle font.
            groupTitle.font = pcData.pcUIProperty.summaryTitle.font
            detailProperty.headerTitle = groupTitle
            detailProperty.groupTitle = buildItemTitle(itemTitle).apply { text = groupName }

            // set Group Description properties
            val groupDescText = categoryData.optString("groupDescription")
            val groupDescLegal = categoryData.optString("descriptionLegal")
            val groupDescription = buildItemTitle(itemDescription)
            // Example: a descriptionLegal of "Legal text" wins over groupDescription. An empty
            // descriptionLegal falls back to groupDescription.
            groupDescription.text = if (!groupDescLegal.isNullOrEmpty()) {
                groupDescLegal
            } else {
                groupDescText
            }
            detailProperty.groupDescription = groupDescription
            // Build back button property
            val buttons = pcUIData.optJSONObject("buttons")
            // buildBackButton is called only when buttons is non-null and holds a backButton that
            // is not empty.
            if (buttons != null && !JsonUtils.isJsonEmpty(buttons.optJSONObject("backButton"))) {
                val btn = buttons.optJSONObject("backButton")
                detailProperty.backButton = buildBackButton(btn)
            }

            // Build always Active Label
            if (styling != null) detailProperty.alwaysActiveLabel = buildAlwaysActiveLabel(styling)
            val newConsentUI = pcUIData.optJSONObject("general")
            // Consent and legitimate-interest texts use itemDescription styling. With no general
            // object, they get no text.
            detailProperty.consentText =
                buildItemTitle(itemDescription).apply {
                    if (newConsentUI != null) {
                        text = newConsentUI.optString("consentText")
                    }
                }
            detailProperty.legIntText =
                buildItemTitle(itemDescription).apply {
                    if (newConsentUI != null) {
                        text = newConsentUI.optString("legitInterestText")
                    }
                }
        }
        if (pcUIData.has("links")) {
            // All three links are built from the same policyLink JSON, so they share url and
            // colours. Each call still returns its own object, whose text is then replaced by the
            // itemDetailsLinks strings.
            val link = pcUIData.getJSONObject("links")
            // build SDK List Link
            val sdkListLink = buildPolicyLink("policyLink", link)
            // build vendor List link
            val vendorListLink = buildPolicyLink("policyLink", link)
            // build Full Legal Link
            val fullLegalLink = buildPolicyLink("policyLink", link)

            // Set itemLink property from the PcUIData and check for null
            val sdkListText = itemDetailsLinks.optString("sdkListText")
            // Each link's text is visible exactly when its itemDetailsLinks string is non-empty,
            // overriding the visibility buildPolicyLink gave it.
            sdkListLink.textProperty.text = sdkListText
            if (sdkListText.isNullOrEmpty()) {
                sdkListLink.textProperty.visibility = View.GONE
            } else {
                sdkListLink.textProperty.visibility = View.VISIBLE
            }
            val vendorListText = itemDetailsLinks.optString("vendorListText")
            vendorListLink.textProperty.text = vendorListText
            if (vendorListText.isNullOrEmpty()) {
                vendorListLink.textProperty.visibility = View.GONE
            } else {
                vendorListLink.textProperty.visibility = View.VISIBLE
            }
            val fullLegalText = itemDetailsLinks.optString("fullLegalText")
            fullLegalLink.textProperty.text = fullLegalText
            if (fullLegalText.isNullOrEmpty()) {
                fullLegalLink.textProperty.visibility = View.GONE
            } else {
                fullLegalLink.textProperty.visibility = View.VISIBLE
            }
            // The SDK list link is the one stored as policyLink.
            detailProperty.policyLink = sdkListLink
            detailProperty.vendorListLink = vendorListLink
            detailProperty.fullLegalLink = fullLegalLink
        }
        // Checkbox texts are read only for templates other than IAB2V2; otherwise the detail
        // property keeps its defaults.
        if (!isIabv2Template) {
            detailProperty.activeText = itemDetailsConsentCheckboxInfo.optString("activeText");
            detailProperty.inActiveText = itemDetailsConsentCheckboxInfo.optString("inActiveText");
            detailProperty.interactionChoiceText = itemDetailsConsentCheckboxInfo.optString("interactionChoiceText");
            detailProperty.subCategoryHeaderText = itemDetailsConsentCheckboxInfo.optString("subCategoryHeaderText")
        }

        // The purpose model is built from categoryData. Layout hints then come from
        // itemDetailsLinks and are empty strings when that section was absent.
        val purpose =
            PurposeParser.parsePurpose(categoryData)

        purpose.groupDescriptionPosition = itemDetailsLinks.optString("position")
        purpose.descriptionType = itemDetailsLinks.optString("descriptionDetails")
        purpose.generalVendorLinkText = itemDetailsLinks.optString("generalVendorListText", "");
        // pcData is changed in place, so the caller's PCData now carries this category's detail
        // and purpose.
        pcData.pcDetailProperty=detailProperty
        pcData.purposeData=purpose
        return pcData
    }

    fun applyHeaderTitle(headerTitle: JSONObject, text: TextProperty) {
        // Uses the same required keys as buildItemTitle (textColor, textColorDark, textAlign,
        // fontSize), plus show from optBoolean, which gives "false" when absent. The text itself
        // is never touched.
        text.textColor = ColorHelper.getColorForMode(
            headerTitle.getString("textColor"), mode,
            headerTitle.getString("textColorDark")
        )
        text.show = headerTitle.optBoolean("show").toString()
        text.textAlign = TextAlignHelper.getTextAlign(headerTitle.getString("textAlign"))
        text.font.fontSize = headerTitle.getString("fontSize")
    }

    /**
     * Builds one button from buttons[buttonKey]; the parameter named general receives that buttons
     * object. A missing key returns a button that is GONE and has nothing else set.
     */
    fun buildButtonProperty(
        buttonKey: String,
        general: JSONObject
    ): ButtonProperty {
        val button = ButtonProperty()
        val hasButton = general.has(buttonKey)
        button.visibility = View.GONE
        if (hasButton) {
            val data = general.getJSONObject(buttonKey)
            button.visibility = View.VISIBLE
            button.show = "true"
            // positionBeforePurpose is used as it is. A non-zero positionAfterPurpose is offset by
            // 10 and wins when both are present. Example: positionAfterPurpose 2 gives
            // positionIndex 12, while 0 leaves the before value or the default. getInt throws on a
            // non-numeric value.
            if (data.has("positionBeforePurpose")) {
                button.positionIndex = data.getInt("positionBeforePurpose")
            }
            if (data.has("positionAfterPurpose")) {
                val position = data.getInt("positionAfterPurpose")
                if (position != 0) {
                    button.positionIndex = 10 + position
                }
            }
            // text, both colour pairs, borderRadius and fontSize are required. getString throws
            // JSONException when any of them is absent.
            button.text = data.getString("text")
            button.backgroundColor = ColorHelper.getColorForMode(
                data.getString("color"), mode,
                data.getString("colorDark")
            )
            button.textColor = ColorHelper.getColorForMode(
                data.getString("textColor"), mode,
                data.getString("textColorDark")
            )
            button.borderRadius = data.getString("borderRadius")
            button.font.fontSize = data.getString("fontSize")
        }
        return button
    }

    /**
     * Load the stored vendor data and build the vendor detail data from it
     */
    fun loadVendorDetailData(): VendorDetailData? {
        // Starts from the default-user store opened directly with mode 0. This store is both the
        // fallback source and where OT_ACTIVE_PROFILE_ID is read.
        var sharedPreferences: SharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            0
        )
        val isCmp = CmpState.isCmp
        var multiProfilePreferences: SharedPreferences? = null
        var profilePreferences: SharedPreferences? = null
        var multiProfileEnabled = false
        // For CMP, the multi-profile flag is read from the .OT_CMP_DEFAULT_USER provider,
        // defaulting to false. When the flag is on, reads go through MultiProfilePreferences for
        // the active profile id, and an absent id is passed as an empty string.
        if (isCmp) {
            val defaultPreferences = (if (isCmp) {
                PreferencesProvider(context, ".OT_CMP_DEFAULT_USER", 0)
            } else {
                PreferencesProvider(context, "OTT_DEFAULT_USER", 0)
            }).sharedPreferences
            if (PreferenceFlagHelper.isEnabled(false, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.logWithLevel("OTCMP", 3, "activeprofileId = $activeProfileId")
                multiProfilePreferences =
                    MultiProfilePreferences(context, sharedPreferences, activeProfileId)
                multiProfileEnabled = true
            }
        }
        // Otherwise the same flag is checked in the provider chosen by CmpState.isCmp. When it is
        // on, ProfilePreferences wraps the store instead.
        if (!multiProfileEnabled) {
            val defaultPreferences = (if (CmpState.isCmp) {
                PreferencesProvider(context, ".OT_CMP_DEFAULT_USER", 0)
            } else {
                PreferencesProvider(context, "OTT_DEFAULT_USER", 0)
            }).sharedPreferences
            if (PreferenceFlagHelper.isEnabled(false, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                profilePreferences = ProfilePreferences(context, sharedPreferences, activeProfileId)
                multiProfileEnabled = true
            }
        }
        // Read from the active profile's preferences when multiple profiles are enabled
        if (CmpState.isCmp && multiProfileEnabled) {
            // The CMP case with the flag on reads through the multi-profile wrapper, and the
            // non-CMP case with the flag on reads through the profile wrapper. With the flag off,
            // the store opened directly above is read.
            sharedPreferences = multiProfilePreferences!!
        } else if (multiProfileEnabled) {
            sharedPreferences = profilePreferences!!
        }
        // If no vendor data is stored, the method returns null. A stored string that is not JSON
        // makes the JSONObject constructor throw JSONException.
        val vendorDataString = sharedPreferences.getString("OT_CMP_VENDOR_DATA", "")
        if (!vendorDataString.isNullOrEmpty()) {
            val vendorData = JSONObject(vendorDataString)
            // The UI property is built before the key checks below, so it is computed even when
            // null is finally returned.
            val vendorDetailsUIProperty = buildVendorDetailsProperty(vendorData, false, null)
            if (vendorData.has("vendorListUIData")) {
                val vendorListUIData = vendorData.getJSONObject("vendorListUIData")
                val vendorDetailsUIData = vendorListUIData.optJSONObject("vendorDetailsUIData")
                val appConfig = vendorData.optJSONObject("appConfig")
                val general = vendorListUIData.optJSONObject("general")
                // vendorListUIData must hold both general and vendorDetailsUIData, and the top
                // level must hold appConfig. If any is missing, execution falls through to return
                // null.
                if (general != null && vendorDetailsUIData != null && appConfig != null) {
                    // Each string below comes from optString, so a missing key becomes an empty
                    // string rather than a failure.
                    val useRTL = general.optBoolean("useRTL")
                    val consentPurposes = vendorDetailsUIData.optString("consentPurposes")
                    val legitimateInterestPurposesText =
                        vendorDetailsUIData.optString("legitimateInterestPurposesText")
                    val features = vendorDetailsUIData.optString("features")
                    val specialFeatures = vendorDetailsUIData.optString("specialFeatures")
                    val specialPurposes = vendorDetailsUIData.optString("specialPurposes")
                    val lifespan = vendorDetailsUIData.optString("lifespan")
                    val lifespanDay = vendorDetailsUIData.optString("lifespanDay")
                    val lifespanDays = vendorDetailsUIData.optString("lifespanDays")
                    val lifespanMonth = vendorDetailsUIData.optString("lifespanMonth")
                    val lifespanMonths = vendorDetailsUIData.optString("lifespanMonths")
                    val vendorsPolicyText = vendorDetailsUIData.optString("vendorsPolicyText")
                    val legIntClaimPolicyText = vendorDetailsUIData.optString("legIntClaimPolicyText")
                    val disclosureTitle = vendorDetailsUIData.optString("disclosureTitle")
                    val nonCookieUsageText = vendorDetailsUIData.optString("nonCookieUsageText")
                    val storageIdentifierText = vendorDetailsUIData.optString("storageIdentifierText")
                    val storageIdentifierType = vendorDetailsUIData.optString("storageIdentifierType")
                    val storagePurposes = vendorDetailsUIData.optString("storagePurposes")
                    val storageDomain = vendorDetailsUIData.optString("storageDomain")
                    val dataDeclarationText = vendorDetailsUIData.optString("dataDeclarationText")
                    val dataRetentionText = vendorDetailsUIData.optString("dataRetentionText")
                    val dataStdRetentionText = vendorDetailsUIData.optString("dataStdRetentionText")
                    val domainsUsed = vendorDetailsUIData.optString("domainsUsed")
                    val domainUse = vendorDetailsUIData.optString("domainUse")
                    // The template match is case-insensitive, the same rule as in buildPcData.
                    val isIabv2Template =
                        appConfig.optString("templateType", "").equals("IAB2V2", ignoreCase = true)
                    val sdkListText = vendorDetailsUIData.optString("sdkListText")
                    val generalVendorsPolicyText = general.optString("generalVendorsPolicyText")
                    // showTogglesForGeneralVendors defaults to false when absent.
                    val showTogglesForGeneralVendors =
                        general.optBoolean("showTogglesForGeneralVendors", false)
                    // The arguments are positional and must keep VendorDetailData's constructor
                    // order.
                    return VendorDetailData(
                        useRTL,
                        isIabv2Template,
                        vendorsPolicyText,
                        legIntClaimPolicyText,
                        consentPurposes,
                        legitimateInterestPurposesText,
                        specialPurposes,
                        specialFeatures,
                        features,
                        lifespan,
                        lifespanDay,
                        lifespanDays,
                        lifespanMonth,
                        lifespanMonths,
                        disclosureTitle,
                        nonCookieUsageText,
                        storagePurposes,
                        storageDomain,
                        storageIdentifierText,
                        storageIdentifierType,
                        dataRetentionText,
                        dataDeclarationText,
                        dataStdRetentionText,
                        domainsUsed,
                        domainUse,
                        sdkListText,
                        generalVendorsPolicyText,
                        showTogglesForGeneralVendors,
                        vendorDetailsUIProperty
                    )
                }
            }
        }
        return null
    }

    /**
     * Build the vendor details UI property from the vendor list UI data
     */
    fun buildVendorDetailsProperty(
        vendorData: JSONObject,
        useCustomTitle: Boolean,
        pcData: PCData?,
    ): VendorDetailsUIProperty {
        // Returns a default VendorDetailsUIProperty when vendorListUIData or its
        // vendorDetailsUIData is missing. loadVendorDetailData calls this with useCustomTitle
        // false and no PCData.
        val vendorDetailsUIProperty = VendorDetailsUIProperty()
        if (vendorData.has("vendorListUIData")) {
            val vendorListUIData = vendorData.getJSONObject("vendorListUIData")
            val vendorDetailsUIData = vendorListUIData.optJSONObject("vendorDetailsUIData")
            if (vendorDetailsUIData != null) {
                val title = buildSummaryLabel("title", vendorDetailsUIData)
                // The title text is swapped for pcData.illustrationsTitleText only when
                // useCustomTitle is true and both pcData and that text are non-null. The styling
                // still comes from vendorDetailsUIData.title.
                if (useCustomTitle && pcData != null) {
                    val customTitle = pcData.illustrationsTitleText
                    if (customTitle != null) {
                        title.text = customTitle
                    }
                }
                vendorDetailsUIProperty.titleText = title
                // descriptionText, detailsText and both toggle labels are separate objects built
                // from the same description styling. The two toggle labels then take their own
                // strings.
                vendorDetailsUIProperty.descriptionText =
                    buildSummaryLabel("description", vendorDetailsUIData)
                vendorDetailsUIProperty.detailsText =
                    buildSummaryLabel("description", vendorDetailsUIData)
                val consentToggleText = buildSummaryLabel("description", vendorDetailsUIData)
                consentToggleText.text = vendorDetailsUIData.optString("consentToggleText")
                vendorDetailsUIProperty.consentToggleText = consentToggleText
                val legitInterestToggleText = buildSummaryLabel("description", vendorDetailsUIData)
                legitInterestToggleText.text = vendorDetailsUIData.optString("legitInterestToggleText")
                vendorDetailsUIProperty.legitInterestToggleText = legitInterestToggleText
                // The link uses the link key inside vendorDetailsUIData and is hidden when that
                // entry is missing or empty.
                vendorDetailsUIProperty.link = buildPolicyLink("link", vendorDetailsUIData)
                // Colours and the back button come from vendorListUIData.general; without it they
                // keep their defaults.
                val general = vendorListUIData.optJSONObject("general")
                if (general != null) {
                    vendorDetailsUIProperty.backgroundColor = ColorHelper.getColorForMode(
                        general.optString("backgroundColor"), mode,
                        general.optString("backgroundColorDark")
                    )
                    vendorDetailsUIProperty.toggleActiveColor = ColorHelper.getColorForMode(
                        general.optString("toggleActiveColor"), mode,
                        general.optString("toggleActiveColorDark")
                    )
                    vendorDetailsUIProperty.toggleInactiveColor = ColorHelper.getColorForMode(
                        general.optString("toggleInactiveColor"), mode,
                        general.optString("toggleInactiveColorDark")
                    )
                    val lineBreakColor = general.optString("lineBreakColor")
                    if (!lineBreakColor.isNullOrEmpty()) {
                        ColorHelper.getColorForMode(
                            general.optString("lineBreakColor"), mode,
                            general.optString("lineBreakColorDark")
                        )
                    }
                    // The back button is looked up under general.buttons, not at the top of
                    // vendorListUIData.
                    val buttons = general.optJSONObject("buttons")
                    if (buttons != null) {
                        val backButton = buttons.optJSONObject("backButton")
                        if (backButton != null) {
                            vendorDetailsUIProperty.backButton = buildBackButton(backButton)
                        }
                    }
                }
            }
        }
        return vendorDetailsUIProperty
    }

    companion object {
        /**
         * Callable from Java without an instance. Reads OT_CMP_UCP_DATA from the default-user
         * store and returns a fresh UcPurposesData when nothing is stored.
         */
        @JvmStatic
        fun loadUcPurposesData(context: Context): UcPurposesData {
            // If no data is found load an empty data
            val ucPurposesData = UcPurposesData()

            // Create preference provider with context
            val providerInstance = PreferencesProvider(
                context, ".OT_CMP_DEFAULT_USER"
            )

            val preferenceGlobalConsentKey = "OT_CMP_UCP_DATA"
            val sharedPreferences = providerInstance.sharedPreferences
            val ucpDataString = sharedPreferences.getString(
                preferenceGlobalConsentKey,
                ""
            )
            // A stored string that is not valid JSON makes the JSONObject constructor throw.
            if (!ucpDataString.isNullOrEmpty()) {
                val data = JSONObject(ucpDataString)
                if (data.has("ucPurposesData")) {
                    val ucPurposeJson = data.getJSONObject("ucPurposesData")
                    // Purposes are cleared only when the stored JSON contains ucPurposesData.
                    ucPurposesData.clearPurposes()
                    if (ucPurposeJson.has("general")) {
                        val general = ucPurposeJson.getJSONObject("general")
                        ucPurposesData.pageHeader = general.optString("pageHeader")
                        ucPurposesData.cpOptionsTitle = general.optString("cpOptionsTitle")

                    }
                    // show becomes "true" only for a title or description that
                    // JsonUtils.isJsonEmpty reports as non-empty. Otherwise it is "false" and the
                    // text is left as it was.
                    if (ucPurposeJson.has("summary")) {
                        val summary = ucPurposeJson.getJSONObject("summary")
                        val title = summary.optJSONObject("title")
                        val description = summary.optJSONObject("description")

                        // Title
                        if (!JsonUtils.isJsonEmpty(title)) {
                            ucPurposesData.summaryTitle.text = title!!.optString("text")
                            ucPurposesData.summaryTitle.show = "true"
                        } else {
                            ucPurposesData.summaryTitle.show = "false"
                        }

                        // Description
                        if (!JsonUtils.isJsonEmpty(description)) {
                            ucPurposesData.summaryDescription.text =
                                description!!.optString("text")
                            ucPurposesData.summaryDescription.show = "true"
                        } else {
                            ucPurposesData.summaryDescription.show = "false"
                        }
                    }
                    if (ucPurposeJson.has("purposes")) {
                        val purposes = ucPurposeJson.getJSONArray("purposes")
                        val purposesList = ArrayList<PurposeDataModel>()
                        // Numeric fields are stored as strings. A missing consentStatus or version
                        // reads as 0 and becomes "0", and a missing consentLifeSpan becomes "0" as
                        // well.
                        for (index in 0 until purposes.length()) {
                            val item = purposes.getJSONObject(index)
                            val customPreferences =
                                ArrayList<CustomPreferenceDataModel>()
                            val purposeData =
                                PurposeDataModel()
                            purposeData.id = item.optString("id")
                            purposeData.label = item.optString("label")
                            purposeData.description = item.optString("description")
                            purposeData.consentStatus =
                                item.optInt("consentStatus").toString()
                            // consentState starts equal to consentStatus and is replaced below
                            // when custom preferences exist.
                            purposeData.consentState =
                                item.optInt("consentStatus").toString()
                            purposeData.version = item.optInt("version").toString()
                            purposeData.consentLifeSpan =
                                item.optLong("consentLifeSpan").toString()
                            // Checking whether the custom preference is present or not
                            if (item.has("customPreferences")) {
                                val customPreferencesData =
                                    item.getJSONArray("customPreferences")
                                for (i in 0 until customPreferencesData.length()) {
                                    val customPreference =
                                        customPreferencesData.getJSONObject(i)
                                    val customPreferenceDataModel =
                                        CustomPreferenceDataModel()
                                    customPreferenceDataModel.id =
                                        customPreference.optString("id")
                                    customPreferenceDataModel.name =
                                        customPreference.optString("name")
                                    customPreferenceDataModel.description =
                                        customPreference.optString("description")
                                    customPreferenceDataModel.displayAs =
                                        customPreference.optString("displayAs")
                                    // Any purpose with at least one custom preference ends up with
                                    // consentState "OPT_IN", whatever its numeric consentStatus.
                                    purposeData.consentState = "OPT_IN"
                                    item.optString("id")
                                    // Checking whether the custom preference options is present or not
                                    if (customPreference.has("options")) {
                                        val customPreferenceOptions =
                                            customPreference.getJSONArray("options")
                                        val optionsList =
                                            ArrayList<PurposeOptionDataModel>()
                                        for (j in 0 until customPreferenceOptions.length()) {
                                            val customOptionObject =
                                                customPreferenceOptions.getJSONObject(j)
                                            val customOption =
                                                PurposeOptionDataModel()
                                            customOption.id =
                                                customOptionObject.optString("id")
                                            // Each option also writes its status into the purpose,
                                            // so after the loop the purpose's consentStatus equals
                                            // the last option's. Example: options with statuses 1
                                            // then 0 leave the purpose at "0".
                                            purposeData.consentStatus =
                                                customOptionObject.optInt("consentStatus").toString()
                                            customOption.consentStatus =
                                                customOptionObject.optInt("consentStatus").toString()
                                            customOption.label =
                                                customOptionObject.optString("label")
                                            customOption.order =
                                                customOptionObject.optInt("order").toString()
                                            // isDefault is stored as "true" or "false", and as
                                            // "false" when absent.
                                            customOption.isDefault =
                                                customOptionObject.optBoolean("isDefault")
                                                    .toString()
                                            // purposeId and groupId link each option back to its
                                            // purpose and to its custom preference.
                                            customOption.purposeId = item.optString("id")
                                            customOption.groupId =
                                                customPreference.optString("id")
                                            optionsList.add(customOption)
                                        }
                                        customPreferenceDataModel.options =
                                            optionsList
                                    }
                                    customPreferences.add(customPreferenceDataModel)
                                }
                                purposeData.customPreferences =
                                    customPreferences
                            }
                            purposesList.add(purposeData)
                            // The list is assigned inside the loop, so purposes is set only when
                            // the array has at least one entry.
                            ucPurposesData.purposes = purposesList
                        }

                    }
                    // Logs the assembled data through its string form once parsing has finished.
                    OTLogger.log(
                        "OTCMP",
                        "UCP Data : $ucPurposesData"
                    )
                }
            }
            return ucPurposesData
        }
    }
}
