/*
 * Holds a set of UI appearance values: a `Styles` container with one default style and optional
 * dark and light styles. All values live on the abstract `Style` class, and each concrete subclass
 * adds only the `StyleType` it reports. Every property keeps a nullable backing field, but its
 * getter replaces null with "" for colours and text and with 0f for sizes and opacities. So
 * reading a value never yields null, even though the declared types stay nullable. Callers assign
 * values one property at a time through the plain setters, and no call order is required.
 */
package com.renvolia.templateapp.core.styles

import java.io.Serializable

/**
 * Container for the styles in use; `defaultStyle` is the only one of the three that is set on
 * construction and typed non-null, so it is the only one a reader can use without a null check.
 */
class Styles {
    /**
     * Starts as null and stays so until a caller assigns a `StyleDark`, so reads must use a safe
     * call such as `dark?.menuTextColor`.
     */
    var dark: StyleDark? = null
    /**
     * Built eagerly as a `StyleLight`, so its `type` is LIGHT and each of its properties reads as
     * "" or 0f until something assigns a value.
     */
    var defaultStyle: StyleLight = StyleLight()
    /**
     * Also typed `StyleLight`, but it starts null. If a caller assigns the same instance here and
     * to `defaultStyle`, later setter calls on one are visible through the other.
     */
    var light: StyleLight? = null

    /**
     * Adds no values of its own; it only reports DARK, so every colour and size comes from the
     * inherited `Style` properties.
     */
    class StyleDark: Style() {
        override val type: StyleType
            get() = StyleType.DARK
    }

    /**
     * Reports LIGHT just as `StyleLight` does, so code that branches on `type` treats both alike;
     * only a check such as `is StyleDefault` tells them apart.
     */
    class StyleDefault: Style() {
        override val type: StyleType
            get() = StyleType.LIGHT
    }

    /**
     * Reports LIGHT; `defaultStyle` is an instance of this class, so both the default slot and the
     * `light` slot resolve to this type.
     */
    class StyleLight: Style() {
        override val type: StyleType
            get() = StyleType.LIGHT
    }

    /**
     * Implements `java.io.Serializable`, so each style can go through Java object serialization on
     * its own, while the outer `Styles` holder does not implement it. The abstract `type` has only
     * a getter and no backing field, so it is not written out; after reading an object back, its
     * concrete class alone decides the reported type.
     */
    abstract class Style: Serializable {

        /**
         * Pattern shared by every String property: the setter stores the value as given, null
         * included, and the getter returns "" in place of null. For example, after
         * `actionSheetRowTitleFontColor = null` a read gives "", and after assigning a non-null
         * string the same string comes back. Because the backing field is reachable only through
         * this getter, an unset value cannot be told apart from one explicitly set to "".
         */
        var actionSheetRowTitleFontColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        /**
         * Pattern shared by every Float property: a null field reads as 0f. So an unset
         * `actionSheetRowTitleFontSize` and one set to 0f give the same result, and a caller
         * wanting a different fallback cannot detect the unset case through the property.
         */
        var actionSheetRowTitleFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var actionSheetSubTitleFontColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var actionSheetSubTitleFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var actionSheetTitleFontColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var actionSheetTitleFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        /**
         * Even though the getter never returns null, the declared type stays `Float?`, so Kotlin
         * callers still see a nullable type and need `!!`, `?:` or a null check to get a plain
         * `Float`.
         */
        var areaDescriptionFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var areaDescriptionTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var areasPageBackgroundColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var areasTableBackgroundColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var blockLabelFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var blockLabelTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var cardThemeBackgroundColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var comingUpTimeFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var comingUpTimeTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        /**
         * The plain and `Inverse` colours are independent fields; setting one does not fill the
         * other, so an unset `Inverse` value reads "" even when `comingUpTimeTextColor` has a
         * value.
         */
        var comingUpTimeTextColorInverse: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var comingUpTitleFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var comingUpTitleTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var comingUpTitleTextColorInverse: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var fmOnboardingButtonFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var fmOnboardingButtonTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var fmOnboardingFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var fmOnboardingTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var highlightedPanelColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        /**
         * An opacity held as a Float with the same 0f fallback; the code places no range check on
         * the setter, so any Float, including negative values, is stored and returned as given.
         */
        var highlightedPanelOpacity: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var highlightedTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var homeCarouselOnAirTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var homeCarouselShowFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var homeCarouselShowTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var homeSeeAllFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        /**
         * Holds a String like the colour properties and follows the same "" fallback, with no
         * check on what text is stored.
         */
        var iosStatusBarStyle: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var listDescriptionFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var listDescriptionTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var listDescriptionTextColorInverse: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var listDetailFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var listDetailTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var listErrorFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var listErrorTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var listSeparatorColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var listTitleFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var listTitleTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var listTitleTextColorInverse: String? = null
            get() = field ?: ""
            set(value) {field = value}

        /**
         * The login values are separate fields from `primaryBackgroundColor` and the other page
         * colours; nothing here copies one into another, so each must be assigned on its own.
         */
        var loginBackgroundColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var loginIdpButtonColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var loginIdpButtonFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var loginIdpButtonTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var loginNextButtonFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var loginNextButtonTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var loginTextFieldColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var loginTextHeadingOneColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var loginTextHeadingOneFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var loginTextHeadingTwoColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var loginTextHeadingTwoFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var loginTextTermsColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var loginTextTermsFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var menuFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var menuGridFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var menuGridIconColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var menuGridSelectedColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        /**
         * `menuGridSelectedColor` and `menuGridSelectedColorSolid` are stored separately;
         * assigning one leaves the other reading "" until it is set too.
         */
        var menuGridSelectedColorSolid: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var menuGridTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var menuGridUnselectedColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var menuIconColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        /**
         * Unset, this reads 0f, the same value as an opacity explicitly set to zero.
         */
        var menuIconOpacity: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var menuOtherStationsBackgroundColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        /**
         * Each background colour in this menu group has its own opacity field, and the two are not
         * linked: setting `menuOtherStationsBackgroundColor` leaves
         * `menuOtherStationsBackgroundOpacity` at 0f until it is assigned.
         */
        var menuOtherStationsBackgroundOpacity: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var menuStationBackgroundColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var menuStationBackgroundOpacity: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var menuTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        /**
         * Same 0f fallback as the other opacities; with nothing assigned, a reader gets 0f here.
         */
        var nowPlayingOverlayOpacity: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var onDemandChannelDescriptionFontColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var onDemandChannelDescriptionFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var onDemandChannelEpisodeFontColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var onDemandChannelEpisodeFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var pageHeaderButtonFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var pageHeaderTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var playerBackgroundColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var playerImageBackgroundColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var playerSubtitleFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var playerSubtitleTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var playerTimeFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var playerTimeTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var playerTitleFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var playerTitleTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        /**
         * If neither podcast opacity is assigned, both read 0f, so comparing them reports no
         * difference between the normal and selected states.
         */
        var podcastOverlayOpacity: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var podcastSelectedOverlayOpacity: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        /**
         * `primaryBackgroundColor` and `secondaryBackgroundColor` are two of the page-level
         * colours; screen-specific colours such as `settingsPageBackgroundColor` are separate
         * fields and do not fall back to them.
         */
        var primaryBackgroundColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var privacyBodyFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var privacyBodyTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var privacyButtonFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var privacyButtonTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var privacyHeaderFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var privacyHeaderTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        /**
         * The name lacks a `Color` suffix, but it is a String with the same "" fallback as the
         * other colour fields.
         */
        var privacyPrimaryBackground: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var privacySecondaryBackground: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var progressIndicatorBackgroundColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var recordCountdownFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var recordCountdownTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var recordDisclaimerFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var recordDisclaimerTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        /**
         * Two record sizes share no value; an unset `recordLargeFontSize` reads 0f even when
         * `recordMediumFontSize` is set.
         */
        var recordLargeFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var recordMediumFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var recordSubTitleTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var recordTitleTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var rssDateFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var rssDateTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        /**
         * Each RSS detail value is a field separate from its list counterpart, for example
         * `rssDetailTitleFontSize` versus `rssTitleFontSize`, and neither falls back to the other.
         */
        var rssDetailBackgroundColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var rssDetailBodyFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var rssDetailBodyTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var rssDetailDateFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var rssDetailDateTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var rssDetailTitleFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var rssDetailTitleTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var rssTitleFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var rssTitleTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var rssTitleTextColorInverse: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var scheduleDayOfMonthFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        /**
         * Selected and unselected day colours are separate fields; if both are unset they both
         * read "", so the two states come back with equal strings.
         */
        var scheduleDayOfMonthSelectedTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var scheduleDayOfMonthTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var scheduleDayOfWeekFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var scheduleDayOfWeekSelectedTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var scheduleDayOfWeekTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var searchResultsQueryFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var searchResultsQueryTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var secondaryBackgroundColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var sectionHeaderFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var sectionHeaderTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var settingsFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        /**
         * Settings keeps its page and table backgrounds apart, the same split as
         * `areasPageBackgroundColor` and `areasTableBackgroundColor` above.
         */
        var settingsPageBackgroundColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var settingsTableBackgroundColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var settingsTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var showDescriptionFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var showDescriptionTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var showNameFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var showNameTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var showTimeFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var showTimeTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var sleepTimerClockTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        /**
         * Named `TextSize` rather than `FontSize`, yet it uses the same `Float?` field and 0f
         * fallback as every size property.
         */
        var sleepTimerClockTextSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var socialBodyFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var socialBodyTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var socialTimeFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var socialTimeTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var socialTitleFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var socialTitleTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var trackArtistFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var trackArtistTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        /**
         * As with the other `Inverse` fields, this is stored separately from
         * `trackArtistTextColor` and reads "" until assigned.
         */
        var trackArtistTextColorInverse: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var trackTitleFontSize: Float? = null
            get() = field ?: 0f
            set(value) {field = value}

        var trackTitleTextColor: String? = null
            get() = field ?: ""
            set(value) {field = value}

        var trackTitleTextColorInverse: String? = null
            get() = field ?: ""
            set(value) {field = value}

        /**
         * Each concrete subclass supplies this through a getter that returns a constant, so the
         * value cannot be changed on an instance and costs no storage.
         */
        abstract val type: StyleType
    }

    /**
     * Only these two constants exist, while the file declares three `Style` subclasses, so
     * `StyleDefault` and `StyleLight` both map to LIGHT. Under Java serialization an enum constant
     * is written by name, so renaming a constant breaks data already written.
     */
    enum class StyleType {
        LIGHT, DARK
    }
}
