/*
 * Turns consent-banner and filter-page configuration JSON into the UI property objects the screens
 * render. parseBannerData picks a SharedPreferences source from the CMP flag and the multi-profile
 * flag, reads the stored banner JSON from it and fills a BannerUiData section by section.
 * parsePcData and parseSdkListData build the filter-page models from JSON objects the caller
 * passes in. Each method starts from freshly constructed property objects, so anything the JSON
 * leaves out keeps that class's defaults. The uiMode given at construction selects the dark or
 * light color variant throughout, and the three create* helpers give their text properties one
 * color and the item title's font size.
 */
package com.lansano.otpublishers.headless.cmp

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceFlagHelper
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.MultiProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesProvider
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Internal.StringUtils
import com.lansano.otpublishers.headless.UI.Helper.TextAlignHelper
import com.lansano.otpublishers.headless.UI.UIProperty.AccessibilityProperty
import com.lansano.otpublishers.headless.UI.UIProperty.BannerUiData
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonLinkParser
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonPropertyParser
import com.lansano.otpublishers.headless.UI.UIProperty.ColorHelper
import com.lansano.otpublishers.headless.UI.UIProperty.FilterPageProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FilterTitleUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FilterUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty
import com.lansano.otpublishers.headless.UI.UIProperty.LinkProperty
import com.lansano.otpublishers.headless.UI.UIProperty.LogoProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PcHeaderProperty
import com.lansano.otpublishers.headless.UI.UIProperty.SearchBarProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import org.json.JSONObject

/**
 * Keeps no state beyond uiMode and context, so each call returns a new object and the methods can
 * be called in any order. uiMode is passed to every button, text and color parser, and both values
 * go to the PCUiConfigParser instances created below.
 */
class BannerUiDataParser(
    val uiMode: Int,
    val context: Context
) {

    /**
     * Returns null when no banner JSON is stored or it is one character or shorter. Returns an
     * empty BannerUiData when the JSON lacks a "bannerUIData" object, and otherwise the filled
     * model. With isVertical false, a missing accept, reject or preferences button is set to GONE;
     * with it true, such a button keeps its constructed default and the close button is parsed
     * inline instead of through PCUiConfigParser. Malformed JSON makes the JSONObject constructor
     * throw JSONException, which is not caught here.
     */
    fun parseBannerData(
        isVertical: Boolean
    ): BannerUiData? {
        val bannerUiData = BannerUiData()
        // Set to true by whichever of the two flag checks below finds "OT_ENABLE_MULTI_PROFILE"
        // true. Together with CmpUtils.cmpEnabled, it decides which preferences object the banner
        // JSON is read from.
        var multiProfileEnabled = false
        // Used as the banner source when multi-profile is off; both profile branches also read the
        // active profile id from this store.
        val sdkPrefs = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )

        val cmpEnabled = CmpUtils.cmpEnabled
        var profilePreferences: ProfilePreferences? = null
        var multiProfilePreferences: MultiProfilePreferences? = null
        // CMP path: only here can a MultiProfilePreferences be created, and the selection at the
        // end uses it only when cmpEnabled is true.
        if (cmpEnabled) {
            // Inside this block cmpEnabled is true, so the first provider is the one built.
            val preferences = if (cmpEnabled) {
                PreferencesProvider(
                    context,
                    ".OT_CMP_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )
            } else {
                PreferencesProvider(
                    context,
                    "OTT_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )
            }
            // The flag is read from the provider's store, not from sdkPrefs; only a true value
            // switches to per-profile storage.
            if (PreferenceFlagHelper.readBoolean(
                    false,
                    preferences.getPreferences(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                // A missing id comes back as the empty string, and that value is passed on as the
                // profile id.
                val activeprofileId = sdkPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log("OTCMP", 3, "activeprofileId = $activeprofileId")
                multiProfilePreferences = MultiProfilePreferences(
                    context,
                    sdkPrefs,
                    activeprofileId
                )
                multiProfileEnabled = true
            }
        }

        // Runs whenever the CMP block did not enable multi-profile, including every call with CMP
        // off. With CMP off it reads the flag from the "OTT_DEFAULT_USER" store instead.
        if (!multiProfileEnabled) {
            val preferences = if (CmpUtils.cmpEnabled) {
                PreferencesProvider(
                    context,
                    ".OT_CMP_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )
            } else {
                PreferencesProvider(
                    context,
                    "OTT_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )
            }
            if (PreferenceFlagHelper.readBoolean(
                    false,
                    preferences.getPreferences(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId = sdkPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                profilePreferences = ProfilePreferences(
                    context,
                    sdkPrefs,
                    activeProfileId
                )
                multiProfileEnabled = true
            }
        }

        // Examples: CMP on with the flag true gives the MultiProfilePreferences built in the first
        // block. CMP off with the flag true gives the ProfilePreferences. A false flag gives
        // sdkPrefs. The non-null assertions rely on each block setting its preferences object
        // together with multiProfileEnabled.
        val finalPrefs: SharedPreferences = when {
            CmpUtils.cmpEnabled && multiProfileEnabled -> multiProfilePreferences!!

            multiProfileEnabled -> profilePreferences!!

            else -> sdkPrefs
        }

        val bannerData =
            finalPrefs.getString("OT_CMP_BANNER_DATA", null)

        // A missing value and a value of length 0 or 1 both return null below; for example, "" and
        // "{" never reach the JSON parser.
        if (bannerData != null && bannerData.length > 1) {
            val sdkResponseJSON = JSONObject(bannerData)
            // A stored document without a "bannerUIData" object returns the untouched defaults
            // rather than null, so callers can tell "nothing stored" apart from "nothing to
            // style".
            val bannerJSON =
                sdkResponseJSON.optJSONObject("bannerUIData") ?: return bannerUiData

            // Every button object is assigned in this block before "general" is read below. The
            // focus and border colors set there therefore land on the parsed instances; reading
            // "general" first would lose them when these assignments replace the objects.
            if (bannerJSON.has("buttons")) {
                val buttonsJSON = bannerJSON.getJSONObject("buttons")

                if (buttonsJSON.has("acceptAll")) {
                    bannerUiData.acceptAllButton = ButtonPropertyParser.parseButtonProperty(buttonsJSON
                        .getJSONObject("acceptAll"), uiMode)
                } else if (!isVertical) {
                    // Only horizontal layouts hide the missing button; a vertical banner keeps the
                    // constructed default unchanged.
                    bannerUiData.acceptAllButton.setVisibility(View.GONE)
                }

                if (buttonsJSON.has("rejectAll")) {
                    bannerUiData.rejectAllButton = ButtonPropertyParser.parseButtonProperty(buttonsJSON
                        .getJSONObject("rejectAll"), uiMode)
                } else if (!isVertical) {
                    bannerUiData.rejectAllButton.setVisibility(View.GONE)
                }

                if (buttonsJSON.has("showPreferences")) {
                    val preferencesJSONObject = buttonsJSON.getJSONObject("showPreferences")
                    val showPreference = ButtonPropertyParser.parseButtonProperty(preferencesJSONObject, uiMode)

                    // The boolean is stored in string form, either "true" or "false", like the
                    // other string-typed show flags on these properties.
                    if (preferencesJSONObject.has("showAsLink")) {
                        showPreference.showAsLink =
                            preferencesJSONObject.getBoolean("showAsLink").toString()
                    }

                    // Picks the dark color in mode 11, otherwise the light one
                    val parseColor = { light: String, dark: String ->
                        if (uiMode == 11) {
                            if (StringUtils.isEmpty(dark)) "" else dark
                        } else {
                            if (StringUtils.isEmpty(light)) "" else light
                        }
                    }

                    val prefTextColor = preferencesJSONObject.optString("textColor")
                    val prefTextColorDark = preferencesJSONObject.optString("textColorDark")
                    // Example: with uiMode 11, textColor "#000000" and an empty textColorDark, the
                    // result is "" rather than the light color, because each mode reads only its
                    // own key.
                    val filterTextColor = parseColor(prefTextColor, prefTextColorDark)

                    // Only vertical banners use this text color as the preferences button border;
                    // horizontal ones keep the border that parseButtonProperty produced.
                    if (isVertical) {
                        showPreference.borderColor = filterTextColor
                    }
                    bannerUiData.showPreferencesButton = showPreference

                    // The vendor list button takes its styling from the show preferences button
                    if (buttonsJSON.has("vendorList")) {
                        // The "vendorList" block further down overwrites text, textColor, color
                        // and position on this copy, so only the remaining styling comes from
                        // "showPreferences".
                        bannerUiData.vendorListButton = ButtonPropertyParser.parseButtonProperty(preferencesJSONObject, uiMode)
                    } else {
                        bannerUiData.vendorListButton.visibility = View.GONE
                    }
                } else if (!isVertical) {
                    // Reached only when "showPreferences" is missing in horizontal mode; the
                    // vendor list button is then handled solely by the checks further down.
                    bannerUiData.showPreferencesButton.setVisibility(View.GONE)
                }

                // Vendor List in buttons section
                if (buttonsJSON.has("vendorList")) {
                    // optString and optInt return "" and 0 for missing keys. A "vendorList" object
                    // without these keys therefore clears the values copied from "showPreferences"
                    // rather than keeping them.
                    val vendorList = buttonsJSON.getJSONObject("vendorList")
                    bannerUiData.vendorListButton.text =
                        vendorList.optString("text")
                    bannerUiData.vendorListButton.textColor =
                        vendorList.optString("textColor")
                    bannerUiData.vendorListButton.color =
                        vendorList.optString("color")
                    bannerUiData.vendorListButton.position =
                        vendorList.optInt("position")
                }

                // Vertical banners build the close button from the JSON here; horizontal ones pass
                // the whole buttons object to PCUiConfigParser.buildCloseButton.
                if (isVertical) {
                    if (buttonsJSON.has("closeButton")) {
                        val closeObj = buttonsJSON.getJSONObject("closeButton")
                        val closeButton = ButtonLinkParser.parseCloseButton(closeObj, uiMode)
                        // Marked as shown whenever a "closeButton" object exists; without one, a
                        // vertical banner keeps the default close button.
                        closeButton.show = "true"

                        // Inline parseColor helper for close button
                        val parseColor = { light: String, dark: String ->
                            if (uiMode == 11) {
                                if (StringUtils.isEmpty(dark)) "" else dark
                            } else {
                                if (StringUtils.isEmpty(light)) "" else light
                            }
                        }

                        // The same mode-selected color feeds both the icon and the accessibility
                        // color, so the two always match.
                        val closeColor = parseColor(closeObj.optString("imgcolor"), closeObj.optString("imgcolorDark"))
                        closeButton.iconColor = closeColor
                        closeButton.textButton.text = closeObj.optString("text")
                        closeButton.accessibility.color = closeColor
                        closeButton.accessibility.voiceOverText = closeObj.optString("closeBtnVoiceOverText")

                        // showAsLink is whatever parseCloseButton set. Only a value that toBoolean
                        // reads as true ("true" in any letter case) hides both the text button and
                        // the icon; any other value, including null, shows the text button.
                        if (closeButton.textButton.showAsLink?.toBoolean() == true) {
                            closeButton.textButton.show = "false"
                            closeButton.iconVisibility = View.GONE
                        } else {
                            closeButton.textButton.show = "true"
                        }
                        bannerUiData.closeButton = closeButton
                    }
                } else {
                    val parser = PCUiConfigParser(uiMode, context)
                    // Replaces the default close button in horizontal mode whether or not the JSON
                    // has a close button; buildCloseButton decides what a missing entry yields.
                    bannerUiData.closeButton = parser.buildCloseButton(buttonsJSON)

                    // The hide is repeated here because the earlier one runs only when
                    // "showPreferences" exists.
                    if (!buttonsJSON.has("vendorList")) {
                        bannerUiData.vendorListButton.visibility = View.GONE
                    }
                }

                if (buttonsJSON.has("vendorList")) {
                    val vendorList = buttonsJSON.getJSONObject("vendorList")
                    // This link form of the vendor list is kept apart from vendorListButton above,
                    // though both read the same "vendorList" object.
                    val linkProperty = ButtonLinkParser.parseLinkType(vendorList, uiMode, true)

                    val primaryText = vendorList.optString("text", "")
                    val nonIabText = vendorList.optString("textNonIAB", "")
                    // The non-IAB text is used when present, otherwise the plain text
                    val vendorText = if (StringUtils.isEmpty(nonIabText)) primaryText else nonIabText

                    // Example: {"text":"Vendors","textNonIAB":"Partners"} gives "Partners"; with
                    // textNonIAB missing or empty, it gives "Vendors".
                    linkProperty.textProperty.text = vendorText

                    // show is only ever switched on here; with no text at all, the link keeps the
                    // show value that parseLinkType produced.
                    if (!StringUtils.isEmpty(vendorText)) {
                        linkProperty.show = "true"
                    }
                    bannerUiData.vendorListLink = linkProperty
                }
            }

            // Without "general", the background, layout and focus colors keep their defaults.
            val general = bannerJSON.optJSONObject("general")
            if (general != null) {
                // Parse background color with dark mode support
                val parseColor = { light: String, dark: String ->
                    if (uiMode == 11) {
                        if (StringUtils.isEmpty(dark)) "" else dark
                    } else {
                        if (StringUtils.isEmpty(light)) "" else light
                    }
                }

                // Follows the same light/dark rule as the button lambda: uiMode 11 takes
                // backgroundColorDark, any other mode takes backgroundColor, and an empty choice
                // stays "".
                val bgColor = parseColor(
                    general.optString("backgroundColor"),
                    general.optString("backgroundColorDark")
                )
                bannerUiData.backgroundColor = bgColor

                // Each of these optional fields is copied only when its key exists, so an absent
                // key keeps what BannerUiData was constructed with.
                if (general.has("layoutHeight")) {
                    bannerUiData.layoutHeight = general.optString("layoutHeight")
                }

                if (general.has("bannerLinkScreenReaderAriaLabel")) {
                    bannerUiData.bannerLinkScreenReaderAriaLabel = general.getString("bannerLinkScreenReaderAriaLabel")
                }

                if (general.has("openNewViewAriaLabel")) {
                    bannerUiData.openNewViewAriaLabel = general.getString("openNewViewAriaLabel")
                }

                if (general.has("bannerLandingDescription")) {
                    bannerUiData.bannerLandingDescription = general.getString("bannerLandingDescription")
                }

                if (general.has("linkRoleLabel")) {
                    bannerUiData.linkRoleLabel = general.getString("linkRoleLabel")
                }

                // Additional properties for horizontal mode
                if (!isVertical) {
                    // optBoolean returns false for a missing key, so borders are recolored only
                    // when the JSON turns them on explicitly.
                    val isButtonBorderVisible = general.optBoolean("buttonBorderShow")

                    if (general.has("layout")) {
                        bannerUiData.layout = general.optString("layout")
                    }

                    // Applied to five buttons, including the close button's text button and the
                    // vendor list button, so all of them share one focus color.
                    if (general.has("buttonFocusColor")) {
                        val focusColor = general.optString("buttonFocusColor")
                        bannerUiData.acceptAllButton.focusColor = focusColor
                        bannerUiData.rejectAllButton.focusColor = focusColor
                        bannerUiData.showPreferencesButton.focusColor = focusColor
                        bannerUiData.vendorListButton.focusColor = focusColor
                        bannerUiData.closeButton.textButton.focusColor = focusColor
                    }

                    if (general.has("buttonFocusTextColor")) {
                        val focusTextColor = general.optString("buttonFocusTextColor")
                        bannerUiData.acceptAllButton.focusTextColor = focusTextColor
                        bannerUiData.rejectAllButton.focusTextColor = focusTextColor
                        bannerUiData.showPreferencesButton.focusTextColor = focusTextColor
                        bannerUiData.closeButton.textButton.focusTextColor = focusTextColor
                        bannerUiData.vendorListButton.focusTextColor = focusTextColor

                        // With visible borders, each button's border takes its resolved text
                        // color. A null result leaves the border unchanged, and the close button
                        // also skips an empty string. The vendor list button uses its raw
                        // textColor instead of resolveTextColor.
                        if (isButtonBorderVisible) {
                            bannerUiData.acceptAllButton.focusBorderColor = focusTextColor
                            bannerUiData.rejectAllButton.focusBorderColor = focusTextColor
                            bannerUiData.showPreferencesButton.focusBorderColor = focusTextColor
                            bannerUiData.closeButton.textButton.focusBorderColor = focusTextColor
                            bannerUiData.vendorListButton.focusBorderColor = focusTextColor

                            bannerUiData.acceptAllButton.resolveTextColor()?.let { bannerUiData.acceptAllButton.borderColor = it }
                            bannerUiData.rejectAllButton.resolveTextColor()?.let { bannerUiData.rejectAllButton.borderColor = it }
                            bannerUiData.showPreferencesButton.resolveTextColor()?.let { bannerUiData.showPreferencesButton.borderColor = it }
                            bannerUiData.closeButton.textButton.resolveTextColor()?.let {
                                if (it.isNotEmpty()) {
                                    bannerUiData.closeButton.textButton.borderColor = it
                                }
                            }
                            bannerUiData.vendorListButton.textColor?.let { bannerUiData.vendorListButton.borderColor = it }
                        }
                    }

                    // The placement is read only for horizontal banners; vertical ones keep the
                    // default.
                    if (general.has("additionalDescriptionPlacement")) {
                        bannerUiData.additionalDescriptionPlacement =
                            general.getString("additionalDescriptionPlacement")
                    }
                }
            }

            // A "logo" object always replaces the default logo, even without a "url"; in that case
            // the new LogoProperty keeps its own defaults.
            if (bannerJSON.has("logo")) {
                val logoJSON = bannerJSON.getJSONObject("logo")
                val logoProperty = LogoProperty()
                if (logoJSON.has("url")) {
                    val url = logoJSON.getString("url")
                    if (!StringUtils.isEmpty(url)) {
                        // The url is stored even when empty, but show is switched on only for a
                        // non-empty url.
                        logoProperty.show = "true"
                    }
                    logoProperty.url = url
                }
                bannerUiData.logo = logoProperty
            }

            // Each present key is parsed by parseTextProperty with uiMode; absent keys keep the
            // default text properties.
            val summary = bannerJSON.optJSONObject("summary")
            if (summary != null) {
                if (summary.has("title")) {
                    bannerUiData.summaryTitle = ButtonPropertyParser.parseTextProperty(
                        summary.getJSONObject("title"), uiMode
                    )
                }

                if (summary.has("description")) {
                    bannerUiData.summaryDescription = ButtonPropertyParser.parseTextProperty(
                        summary.getJSONObject("description"), uiMode
                    )
                }

                if (summary.has("dpdTitle")) {
                    bannerUiData.dpdTitle = ButtonPropertyParser.parseTextProperty(
                        summary.getJSONObject("dpdTitle"), uiMode
                    )
                }

                if (summary.has("dpdDescription")) {
                    bannerUiData.dpdDescription = ButtonPropertyParser.parseTextProperty(
                        summary.getJSONObject("dpdDescription"), uiMode
                    )
                }

                if (summary.has("additionalDescription")) {
                    bannerUiData.additionalDescription = ButtonPropertyParser.parseTextProperty(
                        summary.getJSONObject("additionalDescription"), uiMode
                    )
                }
            }

            if (bannerJSON.has("links")) {
                val links = bannerJSON.getJSONObject("links")
                if (links.has("policyLink")) {
                    val policyLinkJSON = links.getJSONObject("policyLink")
                    val linkProperty = LinkProperty()

                    if (policyLinkJSON.has("url")) {
                        linkProperty.url = policyLinkJSON.getString("url")
                    }

                    // When the key is absent, the policy link is shown by default; when present,
                    // its boolean is stored as "true" or "false".
                    if (policyLinkJSON.has("show")) {
                        linkProperty.show = policyLinkJSON.getBoolean("show").toString()
                    } else {
                        linkProperty.show = "true"
                    }

                    linkProperty.textProperty = ButtonPropertyParser.parseLinkTextProperty(
                        policyLinkJSON, uiMode, true, null
                    )
                    linkProperty.voiceOverText = policyLinkJSON.optString("linkVoiceOverText")
                    bannerUiData.policyLink = linkProperty

                    // The vendor list link takes the policy link's alignment. This must run after
                    // the buttons section, which may replace vendorListLink; when there is no
                    // "vendorList", the alignment goes to the default link object.
                    val policyTextAlignment = linkProperty.textProperty.textAlignment
                    policyTextAlignment?.let { bannerUiData.vendorListLink.textProperty.textAlignment = it }
                }
            }

            return bannerUiData
        } else {
            return null
        }
    }

    /**
     * Builds the filter page model from two documents. "pcUIData" supplies colors, item title
     * styling and buttons, and "vendorListUIData" supplies the search bar and the page and vendor
     * titles. Either may be absent, and its fields then keep FilterPageProperty defaults. Inside
     * "pcUIData", "general", "purposeTree" and "styling" are read with getJSONObject, which throws
     * JSONException when one is missing. The method also writes into pcData while building the
     * filter buttons.
     */
    fun parsePcData(
        pcData: JSONObject,
        vendorData: JSONObject,
        isVertical: Boolean
    ): FilterPageProperty {
        val filterPageProperty = FilterPageProperty()
        val pcUI = pcData.optJSONObject("pcUIData")
        val vlUI = vendorData.optJSONObject("vendorListUIData")
        val filterProperty = FilterUIProperty()

        if (pcUI != null) {
            val general = pcUI.getJSONObject("general")
            filterPageProperty.backgroundColor =
                ColorHelper.getColorForMode(
                    general.optString("backgroundColor"),
                    uiMode,
                    general.optString("backgroundColorDark")
                )

            filterPageProperty.lineBreakColor =
                ColorHelper.getColorForMode(
                    general.optString("lineBreakColor"),
                    uiMode,
                    general.optString("lineBreakColorDark")
                )

            filterPageProperty.toggleActiveColor =
                ColorHelper.getColorForMode(
                    general.optString("toggleActiveColor"),
                    uiMode,
                    general.optString("toggleActiveColorDark")
                )

            filterPageProperty.toggleInactiveColor =
                ColorHelper.getColorForMode(
                    general.optString("toggleInactiveColor"),
                    uiMode,
                    general.optString("toggleInactiveColorDark")
                )

            // The fallback "Filter List" is returned only when the key is missing; an explicit
            // empty string is kept.
            filterPageProperty.filterTitleLabel = general.optString("filterTitleLabel", "Filter List")

            val purposeTree = pcUI.getJSONObject("purposeTree")

            val styling = purposeTree.getJSONObject("styling")
            val consentColor: String
            // The item title's color becomes consentColor, which is reused below for the page,
            // filter, vendor, header and close-filter text; without "itemTitle", all of these get
            // "".
            if (styling.has("itemTitle")) {
                val titleJSON = styling.getJSONObject("itemTitle")
                val title = TextProperty()
                // textColor, textColorDark, textAlign and fontSize are read with getString, so
                // each must be present once "itemTitle" exists.
                val itemTitleColor =
                    ColorHelper.getColorForMode(
                        titleJSON.getString("textColor"),
                        uiMode,
                        titleJSON.getString("textColorDark")
                    )
                title.textColor = itemTitleColor
                title.textAlignment = TextAlignHelper.parseTextAlignment(titleJSON.getString("textAlign"))
                title.fontProperty.fontSize = titleJSON.getString("fontSize")

                filterProperty.itemTitle = title

                consentColor = title.textColor.toString()
                val allowAllText = general.optString("allowAllConsentText")

                // allowAllConsentText becomes the visible label, shown only when it is non-empty.
                // Its font size comes from the item title stored just above, so this call must
                // follow that assignment.
                filterPageProperty.allowAllConsentTextProperty = createTitleProperty(filterProperty, consentColor, allowAllText)

            } else {
                consentColor = ""
            }

            val filter = pcUI.optJSONObject("filter")
            if (filter != null) {
                filterPageProperty.filterOnColor =
                    ColorHelper.getColorForMode(
                        filter.optString("onColor"),
                        uiMode,
                        filter.optString("onColorDark")
                    )

                filterPageProperty.filterColor =
                    ColorHelper.getColorForMode(
                        filter.optString("color"),
                        uiMode,
                        filter.optString("colorDark")
                    )

                // Buttons are read only when a "filter" object exists, since the apply and close
                // labels come from it.
                val buttons = pcUI.optJSONObject("buttons")
                if (buttons != null) {
                    if (buttons.has("savePreferencesButton")) {
                        val saveButton = buttons.getJSONObject("savePreferencesButton")

                        // The save button is parsed before "text" is overwritten, so it keeps its
                        // own label.
                        filterPageProperty.savePreferencesButton = ButtonPropertyParser.parseButtonProperty(
                            saveButton,
                            uiMode
                        )

                        // put changes the caller's pcData in place, and each parse below sees the
                        // label written just before it, so these steps must stay in this order.
                        // Example: with filterApplyText "Apply" and filterCloseText "Close", the
                        // apply button reads "Apply", the close label reads "Close", and pcData is
                        // left holding "Close" as the save button text.
                        saveButton.put("text", filter.optString("filterApplyText"))

                        filterPageProperty.applyFilterButton = ButtonPropertyParser.parseButtonProperty(
                            saveButton,
                            uiMode
                        )

                        saveButton.put("text", filter.optString("filterCloseText"))

                        filterPageProperty.closeFilterTextProperty = createTextPropertyWithLabel(
                            filterProperty,
                            consentColor,
                            saveButton
                        )
                    }

                    if (buttons.has("backButton")) {
                        val backButton = buttons.getJSONObject("backButton")
                        // The back button is reduced to a color and a spoken label; nothing else
                        // from "backButton" is kept.
                        val acc = AccessibilityProperty()

                        acc.color =
                            ColorHelper.getColorForMode(
                                backButton.optString("color"),
                                uiMode,
                                backButton.optString("colorDark")
                            )

                        acc.voiceOverText = backButton.optString("backBtnVoiceOverText")

                        filterPageProperty.backButtonProperty = acc
                    }
                }
            }

            filterPageProperty.textColor = consentColor
            filterPageProperty.filterTextColor = consentColor

            // Two separate TextProperty instances are created, so a later change to one does not
            // affect the other.
            filterPageProperty.vendorItemTextProperty = createTextProperty(filterProperty, consentColor)
            filterPageProperty.filterItemTextProperty = createTextProperty(filterProperty, consentColor)
            filterPageProperty.headerTextColor = consentColor

            // A fresh header replaces the default. Only its title color is set here, and the
            // vendor list section below fills in the title text.
            val pcHeaderProperty = PcHeaderProperty()
            val pcHeaderTitle = TextProperty()
            filterProperty.itemTitle.textColor?.let { pcHeaderTitle.textColor = it }
            pcHeaderProperty.titleProperty = pcHeaderTitle
            filterPageProperty.headerProperty = pcHeaderProperty
        }

        // Runs independently of "pcUIData"; when that section is absent, the title text below goes
        // into the default header object.
        if (vlUI != null) {
            val general = vlUI.getJSONObject("general")
            val searchBarJSON = general.optJSONObject("searchBar")
            if (searchBarJSON != null) {
                val searchBarProperty = parseSearchBarProperty(searchBarJSON, uiMode)
                filterPageProperty.searchBarProperty = searchBarProperty
                // Set after the assignment; searchBarProperty refers to the object already stored,
                // so the text still reaches filterPageProperty.
                searchBarProperty.noResultsFoundText = searchBarJSON.optString("searchNoResultsFoundText")
            }

            filterPageProperty.pageHeaderTitle = general.optString("pageHeaderTitle")
            // The same title is stored both as a plain field and as the header's title text.
            filterPageProperty.headerProperty.titleProperty.text = general.optString("pageHeaderTitle")

            filterPageProperty.iabVendorsTitle = general.optString("iabVendorsTitle")
            filterPageProperty.googleVendorsTitle = general.optString("googleVendorsTitle")
            filterPageProperty.generalVendorsTitle = general.optString("generalVendorsTitle")

            // Only horizontal layouts read the filter list title and the icon flag; optBoolean
            // returns false when "showFilterIcon" is missing, which hides the icon.
            if (!isVertical) {
                filterPageProperty.filterVendorListTitle = general.optString("filterVendorListTitle")
                val isShowFilterIconVisible = general.optBoolean("showFilterIcon")
                filterPageProperty.filterIconProperty.apply {
                    visibility = if (isShowFilterIconVisible) View.VISIBLE else View.GONE
                }
            }

        }

        return filterPageProperty
    }

    /**
     * Builds the SDK-list filter model from "pcUIData" alone. Without that object or its "general"
     * entry, an all-default FilterTitleUIProperty is returned. Unlike parsePcData, "purposeTree"
     * and "styling" are optional here, item and header titles go through PCUiConfigParser, and
     * buttons are read even without a "filter" object. Like parsePcData, it writes the filter
     * labels into the save button JSON inside pcData.
     */
    fun parseSdkListData(
        pcData: JSONObject
    ): FilterTitleUIProperty {
        val filterPropertyTitle = FilterTitleUIProperty()

        val pcUI = pcData.optJSONObject("pcUIData")
        val parser = PCUiConfigParser(uiMode, context)
        val filterProperty = FilterUIProperty()

        if (pcUI != null && pcUI.has("general")) {
            val generalJSON = pcUI.getJSONObject("general")
            filterPropertyTitle.backgroundColor = ColorHelper.getColorForMode(
                generalJSON.optString("backgroundColor"),
                uiMode,
                generalJSON.optString("backgroundColorDark")
            )
            filterPropertyTitle.lineBreakColor = ColorHelper.getColorForMode(
                generalJSON.optString("lineBreakColor"),
                uiMode,
                generalJSON.optString("lineBreakColorDark")
            )

            filterPropertyTitle.filterSdkListTitle = generalJSON.optString("filterSDKListTitle")
            filterPropertyTitle.filterAriaProperty.filterAriaLabel = generalJSON.optString("filterAriaLabel")

            // Here the search bar sits directly under "pcUIData", whereas parsePcData looks for it
            // under the vendor list's "general".
            val searchBarJSON = pcUI.optJSONObject("searchBar")
            if (searchBarJSON != null) {
                val searchBarProperty = parseSearchBarProperty(searchBarJSON, uiMode)
                filterPropertyTitle.searchBarProperty = searchBarProperty
                searchBarProperty.noResultsFoundText = searchBarJSON.optString("searchNoResultsFoundText")
            }

            filterPropertyTitle.filterTitleLabel = generalJSON.optString("filterTitleLabel", "Filter List")
            // A missing "purposeTree" or "styling" gives null, and the null checks below skip it.
            val purposeTreeJSON = pcUI.optJSONObject("purposeTree")
            val styling = purposeTreeJSON?.optJSONObject("styling")
            val titleColor: String
            // This fixes titleColor for all later text properties: the item title's color when
            // "itemTitle" exists, otherwise "".
            if (styling != null && styling.has("itemTitle")) {
                val itemTitleJSON = styling.getJSONObject("itemTitle")
                val itemTitle = parser.buildItemTitle(itemTitleJSON)
                filterProperty.itemTitle = itemTitle
                titleColor = itemTitle.textColor.toString()

                val headerTitleJSON =
                    styling.optJSONObject("headerTitle")
                val headerTitle = TextProperty()
                if (headerTitleJSON != null) {
                    // applyHeaderTitle fills headerTitle in place. The explicit "text" is copied
                    // afterwards only when present, because optString with a null fallback returns
                    // null for a missing key.
                    parser.applyHeaderTitle(headerTitleJSON, headerTitle)
                }
                if (headerTitleJSON != null) {
                    val ht =
                        headerTitleJSON.optString("text", null)
                    if (ht != null) {
                        headerTitle.text = ht
                    }
                }

                // A new property takes the header's color and the item title's font size, then
                // receives the header text.
                filterPropertyTitle.headerTitleProperty =
                    createTextProperty(filterProperty, headerTitle.textColor.toString()).apply { text = headerTitle.text }

                val allowAllColor = itemTitle.textColor.toString()
                val allowAllText =
                    generalJSON.optString("allowAllConsentText")
                filterPropertyTitle.allowAllConsentTextProperty =
                    createTitleProperty(filterProperty, allowAllColor, allowAllText)
            }else{
                titleColor = ""
            }

            if (styling != null && styling.has("itemDetailsLinks")) {
                val itemDetailsLinksJSON =
                    styling.getJSONObject("itemDetailsLinks")
                // optString gives "" when "sdkListText" is missing, so the field is then cleared
                // rather than left at its default.
                filterPropertyTitle.sdkListText = itemDetailsLinksJSON?.optString("sdkListText")
            }

            if (styling != null && styling.has("itemDetailsConsentCheckboxInfo")) {
                val itemDetailsConsentCheckboxInfo = styling.getJSONObject("itemDetailsConsentCheckboxInfo")
                filterPropertyTitle.interactionChoiceText = itemDetailsConsentCheckboxInfo?.optString("interactionChoiceText")
                filterPropertyTitle.activeText = itemDetailsConsentCheckboxInfo?.optString("activeText")
                // The JSON key is "inActiveText", with a capital A, while the property is
                // inactiveText.
                filterPropertyTitle.inactiveText = itemDetailsConsentCheckboxInfo?.optString("inActiveText")
            }

            // Both colors and both aria labels are set only when "filter" exists; otherwise they
            // keep their defaults.
            val filter = pcUI.optJSONObject("filter")
            if (filter != null) {
                filterPropertyTitle.filterOnColor = ColorHelper.getColorForMode(
                    filter.optString("onColor"),
                    uiMode,
                    filter.optString("onColorDark")
                )
                filterPropertyTitle.filterColor = ColorHelper.getColorForMode(
                    filter.optString("color"),
                    uiMode,
                    filter.optString("colorDark")
                )

                filterPropertyTitle.filterAriaProperty.filterSelectedAriaLabel = filter?.optString("filterSelectedAriaLabel")
                filterPropertyTitle.filterAriaProperty.filterUnselectedAriaLabel = filter?.optString("filterUnSelectedAriaLabel")
            }

            // Unlike parsePcData, buttons are read whether or not "filter" exists.
            val buttons = pcUI.optJSONObject("buttons")
            if (buttons != null) {
                if (buttons.has("savePreferencesButton")) {
                    val savePreferencesButton =
                        buttons.getJSONObject("savePreferencesButton")
                    // With no "filter" object the value put is null, and org.json's put removes a
                    // key given null. The apply button is then parsed without "text", and the
                    // close text property below keeps its default text. Only the apply and close
                    // variants are built here; the save button itself is not stored.
                    savePreferencesButton.put("text", filter?.optString("filterApplyText"))
                    filterPropertyTitle.applyFilterButton = ButtonPropertyParser.parseButtonProperty(
                        savePreferencesButton,
                        uiMode
                    )

                    savePreferencesButton.put("text", filter?.optString("filterCloseText"))
                    filterPropertyTitle.closeFilterTextProperty = createTextPropertyWithLabel(
                        filterProperty,
                        titleColor,
                        savePreferencesButton
                    )
                }

                // An empty "backButton" object is skipped, leaving the default back button in
                // place.
                if (buttons.has("backButton") && !JsonUtils.isEmpty(buttons.getJSONObject("backButton"))) {
                    val backButton = buttons.getJSONObject("backButton")
                    filterPropertyTitle.backButtonProperty = parser.buildBackButton(backButton)
                }
            }

            filterPropertyTitle.textColor = titleColor
            filterPropertyTitle.filterTextColor = titleColor

            // As in parsePcData, two independent instances share titleColor and the item title's
            // font size.
            filterPropertyTitle.sdkItemTextProperty = createTextProperty(filterProperty, titleColor)
            filterPropertyTitle.filterItemTextProperty = createTextProperty(filterProperty, titleColor)
        }
        return filterPropertyTitle
    }

    companion object {
        @JvmStatic
        fun parseSearchBarProperty(
            searchbarPropertyData: JSONObject,
            mode: Int
        ): SearchBarProperty {
            return SearchBarProperty().apply {
                // Parse text color with dark mode support
                if (searchbarPropertyData.has("textColor")) {
                    val colorLight = searchbarPropertyData.optString("textColor")
                    val colorDark = searchbarPropertyData.optString("textColorDark")

                    val colorValue = when (mode) {
                        11 ->
                            if (StringUtils.isEmpty(colorDark)) "" else colorDark
                        else ->
                            if (StringUtils.isEmpty(colorLight)) "" else colorLight
                    }

                    textColor = colorValue
                    placeholderColor = colorValue
                    iconColor = colorValue
                    borderColor = colorValue
                }

                // Parse background color with dark mode support
                if (searchbarPropertyData.has("backgroundColor") || searchbarPropertyData.has("backgroundColorDark")) {
                    val bgColorLight = searchbarPropertyData.optString("backgroundColor")
                    val bgColorDark = searchbarPropertyData.optString("backgroundColorDark")

                    backgroundColor = when (mode) {
                        11 ->
                            if (StringUtils.isEmpty(bgColorDark)) "" else bgColorDark
                        else ->
                            if (StringUtils.isEmpty(bgColorLight)) "" else bgColorLight
                    }
                }

                placeholderText = searchbarPropertyData.optString("searchPlaceholderText")
            }
        }

        /**
         * Copies the given color and, when non-null, the item title's font size, so callers must
         * set property.itemTitle first. voiceOverText becomes the text, and show becomes "true",
         * only when it is non-empty; otherwise both keep TextProperty's defaults.
         */
        @JvmStatic
        fun createTitleProperty(property: FilterUIProperty, color: String?, voiceOverText: String): TextProperty {
            val textProperty = TextProperty()
            textProperty.textColor = color

            val textFont = FontProperty()
            property.itemTitle.fontProperty.fontSize?.let { textFont.fontSize = it }

            textProperty.fontProperty = textFont

            if (!StringUtils.isEmpty(voiceOverText)) {
                textProperty.show = "true"
                textProperty.text = voiceOverText
            }
            return textProperty
        }

        /**
         * Same color and font-size copy as createTitleProperty, but it sets no text and does not
         * change show.
         */
        @JvmStatic
        fun createTextProperty(property: FilterUIProperty, color: String?): TextProperty {
            val textProperty = TextProperty()
            textProperty.textColor = color
            val textFont = FontProperty()
            property.itemTitle.fontProperty.fontSize?.let { textFont.fontSize = it }
            textProperty.fontProperty = textFont
            return textProperty
        }

        /**
         * Copies the color and the item title's font size like the other helpers, then takes the
         * text from the JSON's "text" key when present. Both filter parsers call it right after
         * putting the close label into that key, so it depends on that put having run first.
         */
        @JvmStatic
        fun createTextPropertyWithLabel(filterProperty: FilterUIProperty, color: String?, savePreferencesButton: JSONObject): TextProperty {
            val textProperty = TextProperty()
            textProperty.textColor = color
            val textFont = FontProperty()
            filterProperty.itemTitle.fontProperty.fontSize?.let { textFont.fontSize = it }
            textProperty.fontProperty = textFont

            if (savePreferencesButton.has("text")) {
                textProperty.text = savePreferencesButton.optString("text", "")
            }
            return textProperty
        }
    }

}
