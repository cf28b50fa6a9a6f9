/*
 * Holds the app's startup configuration as a tree of plain classes and enums that Gson fills from
 * JSON, with @SerializedName mapping JSON strings to enum constants. After Gson fills the fields,
 * gsonPostProcess on Startup and on each Station finishes the setup. Startup adds a FIREBASE
 * analytics entry and derives login flags. Station copies its id, name and logo into the inherited
 * Service2 fields, then may add a TRITON banner advert, a playback source and a downloads feature.
 * initBearers is a separate step that callers run to parse bearer frequencies. The remaining
 * members are lookups by index, id or type that return null, an empty list or a default when data
 * is missing.
 */
package com.renvolia.templateapp.core.startup

import android.location.Location
import app.artwork.StationLockscreenLogoImage
import app.logging3.debug
import app.logging3.error
import com.google.gson.annotations.SerializedName
import com.renvolia.framework.feed.tracks.StreamTrackBearer
import com.renvolia.framework.gson.GsonPostProcessable
import com.renvolia.framework.player.Service2
import com.renvolia.templateapp.core.TemplateAppCore
import java.io.Serializable
import java.util.Locale
import java.util.UUID

/**
 * App startup configuration, deserialised with Gson
 */
class Startup : GsonPostProcessable {

    class ObleNoSdk {
        var androidInstallationId: String? = null
        var androidPlayerId: String? = null
    }

    /**
     * One advert placement from the config. Numeric settings arrive as strings and are read
     * through the AsInt helpers below. Gson leaves type and source null when the JSON string
     * matches no constant.
     */
    class Advert {
        var type: AdvertType? = null
        var source: AdvertSource? = null
        var id: String? = null
        var formatId: String? = null
        var siteId: String? = null
        var pageId: String? = null
        var insertAtIndex: String? = null
        var placementInterval: String? = null
        var onDemandAdTag: String? = null
        var liveAdTag: String? = null
        var networkId: String? = null
        var subNetworkId: String? = null
        var zoneId: String? = null
        var displayZone: Int? = null
        var platform: String? = null
        var publisherId: String? = null
        var alias: String? = null
        var baseUrl: String? = null
        var serverHost: String? = null
        var customParameters: List<CustomParam>? = null

        class CustomParam : Serializable {
            var key: String? = null
            var value: String? = null
        }

        /**
         * siteId as an int, 0 if missing or not a valid int
         */
        fun siteIdAsInt(): Int {
            // toInt does not trim or accept decimals, so " 12" or "12.0" reach the catch and give
            // 0. A value beyond Int range, such as "3000000000", also gives 0.
            return try {
                siteId?.toInt() ?: 0
            } catch (e: NumberFormatException) {
                0
            }
        }

        /**
         * formatId as an int, 0 if missing or not a valid int
         */
        fun formatIdAsInt(): Int {
            return try {
                formatId?.toInt() ?: 0
            } catch (e: NumberFormatException) {
                0
            }
        }

        /**
         * Uses the same rule as siteIdAsInt: null, non-numeric or out-of-range text gives 0. A
         * caller therefore cannot tell a missing interval from an explicit "0".
         */
        fun placementIntervalAsInt(): Int {
            return try {
                placementInterval?.toInt() ?: 0
            } catch (e: NumberFormatException) {
                0
            }
        }

        /**
         * Gives 0 for null or unparsable text, which is the same result as a configured index of
         * "0".
         */
        fun insertAtIndexAsInt(): Int {
            return try {
                insertAtIndex?.toInt() ?: 0
            } catch (e: NumberFormatException) {
                0
            }
        }
    }

    enum class AdvertSource {
        @SerializedName("aimadserver") AIM_AD_SERVER,
        @SerializedName("radioactiveadswizz") OBLENO,
        @SerializedName("smartadserver") SMART_AD_SERVER,
        @SerializedName("adtech") ADTECH,
        @SerializedName("dfp") DFP,
        @SerializedName("admob") ADMOB,
        @SerializedName("triton") TRITON,
        @SerializedName("oblenoSdk") OBLENO_SDK,
        @SerializedName("ima") IMA
    }

    /**
     * label repeats each serialized name, so toString returns the JSON form rather than the
     * constant name. For example, AUDIO_PREROLL prints "audiopreroll".
     */
    enum class AdvertType(private val label: String) {
        @SerializedName("splashscreen") SPLASH_SCREEN("splashscreen"),
        @SerializedName("TESTsplashscreen") TEST_SPLASH_SCREEN("TESTsplashscreen"),
        @SerializedName("audiopreroll") AUDIO_PREROLL("audiopreroll"),
        @SerializedName("audiomidroll") AUDIO_MIDROLL("audiomidroll"),
        @SerializedName("banner") BANNER("banner"),
        @SerializedName("native") NATIVE("native"),
        @SerializedName("mpu") MPU("mpu"),
        @SerializedName("oblenoServerSide") OBLENO_SERVER_SIDE("oblenoServerSide"),
        @SerializedName("instream") IN_STREAM("instream");

        override fun toString(): String {
            return label
        }
    }

    /**
     * One analytics provider entry. getAnalytics only considers entries whose platform is null or
     * exactly "android".
     */
    class Analytics {
        var platform: String? = null

        var enableAdvertisingFeatures: Boolean = false

        var type: AnalyticsType? = null

        var initURL: String? = null
        var accountId: String? = null

        var publisherId: String? = null
        var publisherSecret: String? = null

        var configParameters: List<ConfigParam>? = null
        var customParameters: List<CustomParam>? = null

        var collectDomain: String? = null
        var appId: String? = null

        /**
         * There is no public setter, but Gson still fills the value because it writes fields
         * directly by reflection.
         */
        var vendorId: String? = null
            private set
        var dataPlaneUrl: String? = null
        var writeKey: String? = null

        var siteId: String? = null
    }

    enum class AnalyticsType {
        @SerializedName("google") GOOGLE,
        @SerializedName("atInternet") ATINTERNET,
        @SerializedName("firebase") FIREBASE,
        @SerializedName("comscore") COMSCORE,
        @SerializedName("adobe") ADOBE,
        @SerializedName("adobeAM") ADOBE_AM,
        @SerializedName("gfkSensic") GFK,
        @SerializedName("piano") PIANO,
        @SerializedName("rudderstack") RUDDERSTACK
    }

    class AnalyticsCustomParameter {
        var key: String? = null
        var value: String? = null
    }

    class AndroidSourcePointConfig {
        var siteName: String? = null
        var accountId: Int? = null
        var propertyName: String? = null
        var privacyManagerId: String? = null
    }

    class AppLocation {
        var point: Point? = null
        var country: String? = null
        var polygons: List<List<Point>>? = null

        /**
         * point.radius is multiplied by 1000, so a radius of 2.5 gives 2500 metres. Without a
         * point the radius is 0, and the strict distance check in getBearersInRange can then never
         * pass.
         */
        val radiusInMeters: Float
            get() = (point?.radius ?: 0f) * 1000f
    }


    class AppStore {
        var googlePlayUrl: String? = null
    }

    /**
     * An area that content can be targeted to
     */
    class Area {
        var id: String? = null

        var name: String? = null

        var value: String? = null

        var value2: String? = null

        var firebaseTopicId: String? = null

        override fun toString(): String {
            // Lists every field of the area, including null ones, in a fixed order.
            return "Area(id=$id, name=$name, value=$value, value2=$value2, firebaseTopicId=$firebaseTopicId)"
        }
    }

    class AreaConfig {
        var areas: List<Area>? = null
        var description: String? = null
        var title: String? = null
    }

    /**
     * One playback stream of a station. Station finds it by its type tag ("hq" or "lq") and reads
     * its url, headers, Triton config, JWT and delays.
     */
    class AudioStream {
        var type: String? = null
        var mimeValue: String? = null
        var url: String? = null
        var httpRequestHeaders: HTTPRequestHeaders? = null
        var tritonSDK: TritonSDKConfig? = null
        var jwt: JWT? = null
        /**
         * Returned by additionalBufferDelayHQ/LQ. A missing stream also gives 0, the same as an
         * explicit 0 here.
         */
        var androidAdditionalBufferDelay: Long = 0L
        var playoutFeedDelay: Long = 0L

        class TritonSDKConfig : Serializable {
            var mount: String? = null
            var stationName: String? = null
            var csegid: String? = null
            var broadcaster: String? = null
            var ttag: String? = null
            var dist: String? = null
            var bannerSize: BannerSize? = null

            class BannerSize : Serializable {
                var width: Int = 0
                var height: Int = 0
            }

            fun getTTags(): Array<String>? {
                // A null or empty ttag gives null. Otherwise the text is split on every comma and
                // empty pieces are kept, so "a,b" gives ["a","b"] and "a," gives ["a",""].
                return ttag?.takeUnless { it.isEmpty() }
                    ?.split(Regex(","))
                    ?.toTypedArray()
            }
        }
    }

    enum class BandType {
        @SerializedName("eu-100") EU_100,
        @SerializedName("japan") JAPAN,
        @SerializedName("us") US
    }

    /**
     * A broadcast bearer for a station, with a band, a cost and an optional coverage area. Station
     * chooses among bearers by location and lowest cost.
     */
    class Bearer {
        companion object {
            const val CLASS_ID_FM = "fm"
        }

        var band: BandType? = null
        private var id: String? = null
        private var frequency: String? = null
        var location: AppLocation? = null
        /**
         * Read by getLowestCostBearer. It has no public setter, so only Gson or this class sets
         * it.
         */
        var cost: Long = 0
            private set

        /**
         * The following 3 properties are specifically for FM frequency bearers,
         * parsed from the parts of a value like "fm:EA10.D203.10330"
         */
        var ecc: Long = 0L // First part, hex
        var pi: Long = 0L // Second part, hex
        var freq: Long = 0L // Third part, or the parsed frequency

        /**
         * Copies the private frequency string into freq. Null gives 0. Text that is not a whole
         * number is logged and leaves freq unchanged, so "10330" gives 10330 while "103.3" keeps
         * the previous value.
         */
        fun init() {
            try {
                freq = if (frequency != null) frequency?.toLong()!! else 0L
            } catch (e: NumberFormatException) {
                error(e, "Could not parse frequency")
            }
        }

        /**
         * Divides freq by 100, so a freq of 10330 returns 103.3.
         */
        fun getFrequency(): Float {
            return freq.toFloat() / 100f
        }

        /**
         * Needs exactly three dot-separated parts; any other count changes nothing. The first two
         * parts are read as hex and the third as decimal, assigned in that order. So if the second
         * part is not hex, ecc is already updated while pi and freq keep their old values.
         */
        private fun parseFMBearer(bearerInfo: String?) {
            if (bearerInfo != null) {
                val newBearerInfo = bearerInfo.split(".")
                if (newBearerInfo.size == 3) {
                    try {
                        ecc = newBearerInfo[0].toLong(16)
                        pi = newBearerInfo[1].toLong(16)
                        freq = newBearerInfo[2].toLong()
                    } catch (e: NumberFormatException) {
                        error(e, "Could not parse FM Bearer")
                    }
                }
            }
        }

        /**
         * Only the "fm" type is handed on for parsing. Text after a second colon is ignored, and a
         * value without a colon leaves all fields untouched.
         */
        private fun parseBearer(bearer: String?) {
            if (bearer != null) {
                // Typical format: "fm:EA10.D203.10330"
                val bearerParts: List<String> = bearer.split(":") // Array of type and value pairs
                if (bearerParts.size >= 2) {
                    val type = bearerParts[0] // For "fm:EA10.D203.10330", this will be fm
                    val info = bearerParts[1] // For "fm:EA10.D203.10330", this will be EA10.D203.10330

                    if (type == CLASS_ID_FM) {
                        parseFMBearer(info)
                    }
                }
            }
        }
    }

    enum class CMPType {
        @SerializedName("default") DEFAULT,
        @SerializedName("COMMANDERS_ACT") COMMANDERS_ACT,
        @SerializedName("didomi") DIDOMI,
        @SerializedName("sourcepoint") SOURCEPOINT,
        @SerializedName("googleUmp") GOOGLE_UMP,
        @SerializedName("oneTrust") ONE_TRUST,
        @SerializedName("inmobi") INMOBI
    }

    class CMP : Serializable {
        /**
         * The consent management platform to use
         */
        var type: CMPType? = null
        var storageLocation: String? = null

        var pCode: String? = null
        var countryCode: String? = null
        var languageCode: String? = null
        var domainIdentifier: String? = null
        var siteId: String? = null

        /**
         * ATT primer screen
         */
        var attPrimer: Boolean? = null
        var purposesJson: String? = null
        var vendorListJson: String? = null
        var tciabPubRestrictionsJson: String? = null
        var privacyJson: String? = null
        var privacyId: String? = null
        var didomiAPIKey: String? = null
        var sourcepointAndroid: AndroidSourcePointConfig? = null
    }

    class Chromecast {
        var receiverId: String? = null
    }

    class ConfigParam {
        var key: String? = null
        var value: Any? = null

        /**
         * True only for a String that is "true" or "false" in any letter case. A real Boolean
         * value, a number or null gives false.
         */
        val isValueStringBoolean: Boolean
            get() {
                if (value is String && ((value as? String)?.lowercase() == "false" || (value as? String)?.lowercase() == "true")) {
                    return true
                }
                return false
            }

        /**
         * String values such as "TRUE" are parsed case-insensitively. A JSON boolean, which Gson
         * stores as Boolean in an Any field, is used as is. Numbers, other text and null all give
         * false.
         */
        val valueAsBoolean: Boolean
            get() {
                return if (isValueStringBoolean) {
                    (value as? String)
                        ?.toBoolean() ?: false
                } else {
                    (value as? Boolean)
                        ?: false
                }
            }
    }

    class Contact {
        var email: String? = null
        var recordAudioEmail: String? = null
        var sms: SMS? = null
        var whatsApp: String? = null
        var telephone: String? = null
    }

    /**
     * Contains details about any custom privacy preferences created directly in Welsazo for this app
     */
    class CustomLoginPrivacyPrefs {
        var welsazoCustomPrivacyPreferences: List<WelsazoPrivacyPref>? = null
    }

    interface HomeContentBeltFeatureType

    /**
     * A member-less marker type. WelsazoPrivacyPref is the implementation shown here.
     */
    interface PrivacyPref

    class WelsazoPrivacyPref : PrivacyPref {
        var id: String? = null
        var name: String? = null
        var type: WelsazoPrefType? = null
    }

    class CustomParam {
        var key: String? = null
        var value: String? = null
    }

    class DynamicLink {
        var domainPrefix: String? = null
        var fallbackUrl: String? = null
    }

    enum class FeatureType {
        @SerializedName("home") HOME,
        @SerializedName("home2") HOME2,
        @SerializedName("tracks") TRACK,
        @SerializedName("schedule") SCHEDULE,
        @SerializedName("social") SOCIAL,
        @SerializedName("rss") RSS,
        @SerializedName("web") WEB,
        @SerializedName("ondemand") ON_DEMAND,
        @SerializedName("downloads") DOWNLOADS,
        @SerializedName("frequencies") FREQUENCIES,
        @SerializedName("settings") SETTINGS,
        @SerializedName("alarm") ALARM,
        @SerializedName("rate") RATE,
        @SerializedName("youtube") YOUTUBE,
        @SerializedName("apps") OTHER_APPS,
        @SerializedName("record") RECORD_AUDIO,
        @SerializedName("sleep") SLEEP_TIMER,
        @SerializedName("stations") STATIONS,
        @SerializedName("contact") CONTACT,
        @SerializedName("mgs") MGS,
        @SerializedName("favourites") FAVOURITES,
        @SerializedName("advert_internal") ADVERT_INTERNAL,
        @SerializedName("catchup") CATCHUP,
        @SerializedName("socialBelt") SOCIAL_BELT,
        @SerializedName("privacy_internal") PRIVACY,
        @SerializedName("terms_internal") TERMS,
        @SerializedName("search") SEARCH
    }

    class HTTPRequestHeaders {
        /**
         * Gson reads these fields from JSON keys spelled like HTTP header names rather than from
         * the property names.
         */
        @SerializedName("Cookie")
        var cookie: String? = null

        @SerializedName("Referer")
        var referer: String? = null

        @SerializedName("User-Agent")
        var userAgent: String? = null
    }

    enum class HeroType {
        DEFAULT_THEME_1,

        @SerializedName("default")
        DEFAULT_THEME_2,

        @SerializedName("nowplaying_theme1")
        NOW_PLAYING_THEME_1,

        @SerializedName("nowplaying_theme2")
        NOW_PLAYING_THEME_2,

        @SerializedName("nowplaying_theme3")
        NOW_PLAYING_THEME_3,

        @SerializedName("schedule_theme1")
        SCHEDULE_THEME_1,

        @SerializedName("tracks_theme1")
        TRACKS_THEME_1,

        @SerializedName("home1_video")
        VIDEO,

        @SerializedName("home2_now_playing")
        HOME_TWO_NOW_PLAYING,

        @SerializedName("home2_video")
        HOME_TWO_VIDEO,

        @SerializedName("podcasts_theme1")
        PODCASTS_THEME_1,

        @SerializedName("weblink_theme1")
        WEBLINK_THEME_1,

        @SerializedName("latestpodcast_theme1")
        LATEST_PODCAST_THEME_1,

        @SerializedName("latestnews_theme1")
        LATEST_NEWS_THEME_1,

        @SerializedName("image_theme1")
        IMAGE_THEME_1
    }

    class Images {
        /**
         * URLs to menu icon images
         *
         */
        var menuAlarmDisabledIconUrl: String? = null
        var menuAlarmEnabledIconUrl: String? = null
        var menuSettingsIconUrl: String? = null
    }

    class JWT {
        var oid: String? = null
        var key: String? = null
        var header: String? = null
        var payload: String? = null
    }

    enum class LayoutType {
        @SerializedName("grid") GRID,
        @SerializedName("list") LIST,

        /**
         * List without icons
         */
        @SerializedName("listNoIcons") LIST_NO_ICONS,

        /**
         * List without any images
         */
        @SerializedName("listnoimages") LIST_NO_IMAGES,

        @SerializedName("theme1") THEME_ONE,

        @SerializedName("theme1_noimages") THEME_ONE_NOIMAGES,

        @SerializedName("theme2") THEME_TWO,
        @SerializedName("theme3") THEME_THREE,
        @SerializedName("theme4") THEME_FOUR
    }

    enum class LoginFeatureVisibility {
        /**
         * Show it always, irrespective of the users login state
         */
        @SerializedName("always") ALWAYS,

        /**
         * Show the feature but lock it until the user logs in
         */
        @SerializedName("locked") LOCKED,

        /**
         * Only show if the user is already logged in
         */
        @SerializedName("whenLoggedIn") WHEN_LOGGED_IN,

        /**
         * Only show it if the user is logged out
         */
        @SerializedName("whenLoggedOut") WHEN_LOGGED_OUT
    }

    class Login {
        /**
         * Whether an app supports login, and if so, whether it's
         * required or simply optional
         */
        var loginApp: LoginType? = null
        /**
         * When this is WELSAZO, Startup.gsonPostProcess overwrites loginIdpGoogle and
         * loginIdpFacebook from the social ids in welsazoLoginConfig.
         */
        var loginProvider: LoginProviderType? = null

        /**
         * Gson reads this from the key "welsazoLoginCredentials", not from the property name.
         */
        @SerializedName("welsazoLoginCredentials")
        var welsazoLoginConfig: WelsazoLoginConfig? = null

        /**
         * Identity providers
         */
        var loginIdpGoogle = false
        var loginIdpFacebook = false
        var loginIdpPassword = false

        /**
         * Password validation
         */
        var loginIdpPasswordValidationRequirement = 0

        /**
         * Customise look of some login screens
         */
        var loginScreenLogoUrl: String? = null
        var loginIntroText: String? = null

        /**
         * Customise some registration options
         */
        var loginRegisterAge: LoginType? = null
        var loginRegisterAgeFormat: LoginAgeFormat? = null
        var loginRegisterGender: LoginType? = null
        var loginRegisterMarketing: LoginType? = null
        var loginRegisterMarketingText: String? = null

        /**
         * Custom preferences
         */
        var customPrivacyPreferences: CustomLoginPrivacyPrefs? = null
    }

    enum class LoginAgeFormat {
        /** Request user date of birth */
        @SerializedName("dob") DOB,

        /** Request user age */
        @SerializedName("age") AGE
    }

    enum class LoginProviderType {
        /**
         * Use a firebase provider
         */
        @SerializedName("firebase") FIREBASE,

        /**
         * Use a Welsazo provider (an external service)
         */
        @SerializedName("prosar") WELSAZO
    }

    /**
     * A field missing from the JSON stays null, and null is not NONE. So a missing loginApp makes
     * hasLogin true, and a missing register option counts as requested.
     */
    enum class LoginType {
        /** Do not use this field */
        @SerializedName("none") NONE,

        /** Optional field */
        @SerializedName("optional") OPTIONAL,

        /** Required field */
        @SerializedName("required") REQUIRED
    }

    class NineGroupSSOLogin : Serializable {
        var baseUrl: String? = null
        var callbackUri: String? = null
        var clientId: String? = null
    }

    enum class Orientation {
        @SerializedName("device") DEVICE,
        @SerializedName("landscape") LANDSCAPE
    }

    class Point {
        /**
         * A raw radius that AppLocation.radiusInMeters multiplies by 1000 before it is compared
         * with distances in metres.
         */
        var radius = 0f
        var lat = 0f
        var lon = 0f
    }

    class WelsazoLoginConfig {
        /**
         * Base url for the welsazo api.
         */
        var baseUrl: String? = null
        var portalId: String? = null
        var privateKey: String? = null
        var profileUrl: String? = null
        var snIdApple: String? = null
        var snIdFacebook: String? = null
        var snIdGoogle: String? = null

        override fun toString(): String {
            return "WelsazoLoginConfig(baseUrl=$baseUrl, portalId=$portalId, privateKey=$privateKey, profileUrl=$profileUrl, snIdApple=$snIdApple, snIdFacebook=$snIdFacebook, snIdGoogle=$snIdGoogle)"
        }
    }

    /**
     * These constants are mapped from the JSON strings "0" to "4".
     */
    enum class WelsazoPrefType {
        /**
         * Consentimiento
         */
        @SerializedName("0") CONSENTIMIENTO,

        /**
         * Oposicion
         */
        @SerializedName("1") OPOSICION,

        /**
         * Robinson
         */
        @SerializedName("2") ROBINSON,

        /**
         * Robinson 3
         */
        @SerializedName("3") ROBINSON3,

        /** Titular */
        @SerializedName("4") TITULAR
    }

    class PushNotification {
        var gcmSenderId: String? = null
        var pushTopicsScreenDescription: String? = null
        var pushTopicsScreenTitle: String? = null
        var displayPushTopicsScreen: Boolean = false
    }

    class Rating {
        var usesUntilPrompt = 0
        var daysUntilPrompt = 0
        var daysBeforeReminding = 0
        var alertTitle: String? = null
        var alertMessage: String? = null
        var rateButtonText: String? = null
        var cancelButtonText: String? = null
        var rateLaterText: String? = null
    }

    class SMS {
        var number: String? = null
        var prefix: String? = null
    }

    class Social {
        var twitterHandle: String? = null
        var facebookPageUserName: String? = null
        var youtubeId: String? = null
        var instagramId: String? = null
        var tiktokUsername: String? = null
        var whatsappNumber: String? = null
    }

    /**
     * A station that is also a Service2 playable service. Gson fills the config fields below, then
     * gsonPostProcess copies several of them into Service2's fields and may add a source built
     * from them.
     */
    class Station : Service2(), GsonPostProcessable {

        companion object {
            /**
             * Type tags that getAudioStream matches exactly and case-sensitively, so a stream
             * typed "HQ" is not found.
             */
            const val TYPE_HQ = "hq"
            const val TYPE_LQ = "lq"
        }

        class App {
            var title: String? = null
            var imageUrl: String? = null
            var googleDeepLinkUrl: String? = null
            var googlePlayUrl: String? = null
            var appleDeepLinkUrl: String? = null
            var appleAppStoreUrl: String? = null
            var androidPackageId: String? = null
        }

        /**
         * One menu or home entry of a station. Its hero slides, feeds, adverts and login
         * visibility are read through the methods below.
         */
        class Feature {
            var title: String? = null
            var type: FeatureType? = null
            var url: String? = null

            var searchUrl: String? = null
            var description: String? = null
            var loginFeatureVisiblity: LoginFeatureVisibility? = null
            var id: String? = null

            var layout: LayoutType? = null
            var videoOrientationAndroid: Orientation? = null

            /**
             * Features are added to the menu
             */
            var showOnMenu = false

            /**
             * Features are added to the home page
             */
            var showOnHome = false

            /**
             * Station.frequencies reads this list only from the first FREQUENCIES feature.
             */
            var frequencies: ArrayList<Frequency>? = null

            var showOnHomePage = false

            /**
             * Used to specify if a feature page should attempt to open URLs in an external browser
             */
            var openLinksInExternalBrowser = false

            var displaySeriesOnHomepage = false

            /**
             * Kept nullable so that a missing value can be told apart from false.
             * isShowOnAndroidTV reads null as false.
             */
            var showOnAndroidTV: Boolean? = null

            var useNativeView = false

            var swipeableOnHomePage = false
            var limitFeeds = false

            var numFeedsToLoadAtStartup = 0

            var metadataStructure: String? = null

            /**
             * Hero images for the feature; dynamicHeroImages take precedence when set
             */
            var defaultHeroImages: List<HeroSlide>? = null
            var defaultImageUrl: String? = null
            var menuImageUrl: String? = null
            var menuAlarmDisabledIconUrl: String? = null
            var menuAlarmEnabledIconUrl: String? = null

            /**
             * Hero images set at runtime, not serialised
             */
            @Transient
            var dynamicHeroImages: List<HeroSlide>? = null

            var excludeNowPlayingOnHomeScreen: Boolean = false

            var rows = 0
            var downloadsEnabled: Boolean = false
            var enableMetadataSync = false

            var failed: Boolean? = null
            var heroIconsColor: String? = null

            var feeds: ArrayList<Feed>? = null
            var links: ArrayList<Link>? = null
            var adverts: ArrayList<Advert>? = null
            var apps: ArrayList<App>? = null

            /**
             * Dynamic slides win only when they are non-empty. A non-empty list goes through
             * processHeroSlides on every read, so the returned slides get new ids each time. A
             * null or empty list is returned unchanged.
             */
            val heroSlides: List<HeroSlide>?
                get() {
                    val slides = if (!dynamicHeroImages.isNullOrEmpty()) dynamicHeroImages else defaultHeroImages
                    if (!slides.isNullOrEmpty()) {
                        return processHeroSlides(slides)
                    }
                    return slides
                }

            private fun processHeroSlides(slides: List<HeroSlide>): List<HeroSlide> {
                // now is the first slide whose type is null or DEFAULT_THEME_2. It supplies the
                // url for now-playing slides and is itself left out of the result.
                val now: HeroSlide? = slides.firstOrNull {
                    it.type == null || it.type == HeroType.DEFAULT_THEME_2
                }
                val sorted = ArrayList<HeroSlide>()
                // Mutates the caller's slide objects: NOW_PLAYING_THEME_1 and 2 slides take now's
                // url in place of their own. For example, [default url A, NOW_PLAYING_THEME_1 url
                // B, SCHEDULE_THEME_1] becomes [NOW_PLAYING_THEME_1 url A, SCHEDULE_THEME_1].
                // Other untyped or default slides after the first are dropped.
                slides.forEach {
                    if (it.type != null && it.type != HeroType.DEFAULT_THEME_2) {
                        if (now != null) {
                            if (it.type == HeroType.NOW_PLAYING_THEME_1 || it.type == HeroType.NOW_PLAYING_THEME_2) {
                                it.url = now?.url
                            }
                        }
                        sorted.add(it)
                    }
                }
                // With only a default slide, fall back to a now playing slide using its url
                if (sorted.size == 0 && now != null) {
                    // The type on the right is the Feature's own type, since the local is not yet
                    // in scope. A HOME2 feature gets HOME_TWO_NOW_PLAYING and any other gets
                    // NOW_PLAYING_THEME_1, so [default url A] on a HOME2 feature becomes
                    // [HOME_TWO_NOW_PLAYING url A].
                    val type = if (type == FeatureType.HOME2) HeroType.HOME_TWO_NOW_PLAYING else HeroType.NOW_PLAYING_THEME_1
                    val slide = HeroSlide().apply {
                        this.type = type
                        url = now?.url
                    }
                    sorted.add(slide)
                }

                // Gives fresh random UUIDs on every call, so ids differ between two reads of
                // heroSlides.
                sorted.forEach { it.assignId() }

                return sorted
            }

            /**
             * Reads only defaultHeroImages, never the dynamic ones. DEFAULT_THEME_2 gets the first
             * slide's url whatever its type. Other types get the first slide of that type, or else
             * still the first slide's url, so a non-empty list never returns null for want of a
             * match.
             */
            fun getDefaultHeroImage(heroType: HeroType): String? {
                defaultHeroImages ?: return null
                if (defaultHeroImages?.isEmpty() == true) return null

                if (heroType == HeroType.DEFAULT_THEME_2) {
                    return defaultHeroImages?.get(0)?.url
                }

                defaultHeroImages?.forEach {
                    if (it.type == heroType) return it.url
                }

                return defaultHeroImages?.get(0)?.url
            }

            /**
             * Unlike getDefaultHeroImage, there is no fallback: a null type or a type with no
             * slide returns null. DEFAULT_THEME_2 returns the first slide whatever its type.
             */
            fun getDefaultHeroSlide(heroType: HeroType?): HeroSlide? {
                defaultHeroImages ?: return null
                if (defaultHeroImages?.isEmpty() == true || heroType == null) return null

                if (heroType == HeroType.DEFAULT_THEME_2) {
                    return defaultHeroImages?.get(0)
                }

                defaultHeroImages?.forEach {
                    if (it.type == heroType) return it
                }

                return null
            }

            /**
             * Pairs with shouldShowForLoginState. A LOCKED feature is shown there but locked here
             * while the user is logged out, and it is never locked when the app has no login.
             */
            fun shouldLockForLoginState(isLoggedIn: Boolean): Boolean {
                return (StartupFeedRepo.hasLogin() && loginFeatureVisiblity == LoginFeatureVisibility.LOCKED && !isLoggedIn)
            }

            fun shouldShowForLoginState(isLoggedIn: Boolean): Boolean {
                // Without app login every feature is shown by this check, whatever its visibility.
                // With login, a null visibility means show.
                if (!StartupFeedRepo.hasLogin()) {
                    return true
                }

                loginFeatureVisiblity?.let {
                    return when (it) {
                        LoginFeatureVisibility.ALWAYS, LoginFeatureVisibility.LOCKED -> true
                        LoginFeatureVisibility.WHEN_LOGGED_OUT -> !isLoggedIn
                        LoginFeatureVisibility.WHEN_LOGGED_IN -> isLoggedIn
                    }
                }
                return true
            }

            /**
             * Replaces the default slides only. heroSlides still prefers non-empty dynamic slides
             * over these.
             */
            fun setHeroSlides(heroSlides: List<HeroSlide>?) {
                this.defaultHeroImages = heroSlides
            }

            val isShowOnAndroidTV: Boolean
                get() = if (showOnAndroidTV == null) false else (showOnAndroidTV
                    ?: false)

            /**
             * Passing null or an empty list makes heroSlides fall back to defaultHeroImages.
             */
            fun setDynamicHeroSlides(heroSlides: List<HeroSlide>?) {
                this.dynamicHeroImages = heroSlides
            }

            /**
             * Get a feed using its index in the feeds array
             */
            fun getFeed(index: Int): Feed? {
                // An index outside 0 until feeds.size, for example -1 or feeds.size, returns null
                // instead of throwing.
                if (feeds != null && index < feeds?.size ?: 0 && index >= 0) {
                    return feeds?.get(index)
                }
                return null
            }

            class HeroSlide {
                var type: HeroType? = null

                var title: String? = null

                var id: String? = null

                var url: String? = null

                var linkUrl: String? = null

                var videoUrl: String? = null

                /**
                 * Called by processHeroSlides for each slide it returns, overwriting any id the
                 * slide had.
                 */
                internal fun assignId() {
                    id = UUID.randomUUID().toString()
                }

                override fun toString(): String {
                    return "HeroSlide{" +
                            "type=" + type +
                            ", title='" + title + '\'' +
                            ", url='" + url + '\'' +
                            ", linkUrl='" + linkUrl + '\'' +
                            ", videoUrl='" + videoUrl + '\'' +
                            '}'
                }

                companion object {
                    /**
                     * Returns a new empty HeroSlide on every access, not a shared instance.
                     */
                    val instance: HeroSlide
                        get() = HeroSlide()
                }
            }

            fun getFeedById(id: String): Feed? {
                // Returns the first feed whose id equals the given id. Feeds with a null id never
                // match.
                feeds ?: return null
                feeds?.forEach {
                    if (id == it.id) return it
                }
                return null
            }

            /**
             * Searches only this feature's own adverts and returns the first of the type, or null.
             * Startup.getAdvertByType instead merges station and feature adverts.
             */
            fun getAdvertByType(type: AdvertType): Advert? {
                adverts?.let { adverts ->
                    if (adverts.isNotEmpty()) {
                        adverts.forEach { advert ->
                            if (advert.type == type) return advert
                        }
                    }
                }
                return null
            }
        }

        class Feed {
            var title: String? = null
            var description: String? = null
            var thumbnailImageUrl: String? = null
            var id: String? = null
            var url: String? = null
            var firebaseTopicId: String? = null
            var failed: Boolean? = null
            var playParameters: String? =
                null // Additional parameters required to play episode found in metadata of feed item
            var downloadParameters: String? =
                null // Additional parameters required to download episode found in metadata of feed item
        }

        class Frequency {
            var frequency: String? = null
            var name: String? = null
            var latitude = 0.0
            var longitude = 0.0
            var location: String? = null
        }

        class Link {
            var title: String? = null
            var thumbnailImageUrl: String? = null
            var url: String? = null
        }

        /**
         * gsonPostProcess copies this into theTitle.
         */
        var name: String? = null
        var style: StyleType? = null
        var stationAnalyticsId: String? = null
        var stationAnalyticsCustomParameters: List<AnalyticsCustomParameter>? = null

        var enableTrackRating: Boolean = false
        var trackRatingText: String? = null

        /**
         * Gson reads this from the JSON key "id". gsonPostProcess copies it into theId and uses it
         * to pick the lock-screen fallback image.
         */
        @SerializedName("id")
        var stationId: String? = null
        var menuLayout: LayoutType? = null
        var switcherSelectedLogoUrl: String? = null
        /**
         * gsonPostProcess copies this into theImageUrl; getLockScreenLogo also returns it.
         */
        var lockScreenLogoUrl: String? = null
        var headerLogoUrl: String? = null

        /**
         * A hex color for the audio player background
         */
        var playerBgColour: String? = null

        var primaryColor: String? = null

        /**
         * Log-in related properties
         */
        var loginStationVisibility: LoginFeatureVisibility? = null

        var audioStreams: ArrayList<AudioStream>? = null
        var contact: Contact? = null
        var location: StationLocation? = null
        var social: Social? = null
        /**
         * gsonPostProcess adds the shared downloadsFeature here when the list lacks a DOWNLOADS
         * feature.
         */
        var features: ArrayList<Feature>? = null

        /**
         * Each bearer's freq comes from its frequency string only after initBearers runs.
         */
        var bearers: List<Bearer>? = null

        /**
         * gsonPostProcess may append a TRITON banner advert here. When the list is null, nothing
         * is added.
         */
        var adverts: ArrayList<Advert>? = null

        /**
         * Scans for the first stream whose type equals the tag. Every hQ and lQ getter below
         * rescans, so a later stream with the same type is never used.
         */
        private fun getAudioStream(type: String): AudioStream? {
            audioStreams?.takeUnless { it.isEmpty() }?.forEach { stream ->
                if (stream.type != null && stream.type == type) {
                    return stream
                }
            }
            return null
        }

        /**
         * audioHQ related properties
         */
        val hQStream: String?
            get() = getAudioStream(TYPE_HQ)?.url

        val hQMimeValue: String?
            get() = getAudioStream(TYPE_HQ)?.mimeValue

        val hQHeaders: HTTPRequestHeaders?
            get() = getAudioStream(TYPE_HQ)?.httpRequestHeaders

        val hQTritonSDKConfig: AudioStream.TritonSDKConfig?
            get() = getAudioStream(TYPE_HQ)?.tritonSDK

        /**
         * Gives 0 when there is no hq stream, the same as a configured delay of 0.
         */
        val additionalBufferDelayHQ: Long
            get() = getAudioStream(TYPE_HQ)?.androidAdditionalBufferDelay ?: 0L

        val playoutFeedDelayHQ: Long
            get() = getAudioStream(TYPE_HQ)?.playoutFeedDelay ?: 0L

        val jWTHQ: JWT?
            get() = getAudioStream(TYPE_HQ)?.jwt

        /**
         * audioLQ related properties
         */
        val lQStream: String?
            get() = getAudioStream(TYPE_LQ)?.url

        val lQMimeValue: String?
            get() = getAudioStream(TYPE_LQ)?.mimeValue

        val lQHeaders: HTTPRequestHeaders?
            get() = getAudioStream(TYPE_LQ)?.httpRequestHeaders

        val lQTritonSDKConfig: AudioStream.TritonSDKConfig?
            get() = getAudioStream(TYPE_LQ)?.tritonSDK

        val additionalBufferDelayLQ: Long
            get() = getAudioStream(TYPE_LQ)?.androidAdditionalBufferDelay ?: 0L

        val playoutFeedDelayLQ: Long
            get() = getAudioStream(TYPE_LQ)?.playoutFeedDelay ?: 0L

        val jWTLQ: JWT?
            get() = getAudioStream(TYPE_LQ)?.jwt

        val recordAudioUrl: String?
            get() = contact?.recordAudioEmail

        val email: String?
            get() = contact?.email

        val facebookPageUserName: String?
            get() = social?.facebookPageUserName

        val instagramId: String?
            get() = social?.instagramId

        val whatsAppId : String?
            get() = social?.whatsappNumber

        val tiktokId: String?
            get() = social?.tiktokUsername

        val sMS: SMS?
            get() = contact?.sms

        val telephone: String?
            get() = contact?.telephone

        val twitterHandle: String?
            get() = social?.twitterHandle

        val youtubeId: String?
            get() = social?.youtubeId

        val whatsApp: String?
            get() = contact?.whatsApp

        // Bearers whose location radius contains the given location
        private fun getBearersInRange(bearers : List<Bearer>?, location: Location?) : List<Bearer>? {
            // Returns null rather than an empty list when there are no bearers or no location;
            // getLowestCostBearer then also returns null.
            bearers ?: return null
            if (bearers.isNullOrEmpty() || location == null) return null
            val inRange = ArrayList<Bearer>()
            // Bearers without a location, or with a location but no point, are never counted as in
            // range.
            bearers.forEach { bearer ->
                if (bearer.location != null) {
                    // Check location
                    val bearerLoc = bearer.location
                    val pointA = bearerLoc?.point
                    // Builds an Android Location for the bearer's point; the provider string is
                    // only a label. A missing lat or lon would be 0.0, but the pointA check below
                    // skips that case.
                    val pointB =  Location("bearer location").apply {
                        latitude = bearer.location?.point?.lat?.toDouble() ?: 0.0
                        longitude = bearer.location?.point?.lon?.toDouble() ?: 0.0
                    }
                    if (pointA != null) {
                        // distanceTo gives metres and the comparison is strict. With a radius of
                        // 2.5, a device 2400 m from the point is in range, but one exactly 2500 m
                        // away is not.
                        val distance = location.distanceTo(pointB)
                        if (distance < (bearer.location?.radiusInMeters ?: 0f)) {
                            inRange.add(bearer) // We are in range
                            // return@forEach only moves on to the next bearer; it does not leave
                            // the method.
                            return@forEach
                        }
                    }
                }
            }
            return inRange
        }

        /**
         * The first bearer is stored and then replaced only by a strictly lower cost, so ties go
         * to the earliest in the list. For example, costs [5, 3, 3] pick the second bearer. A null
         * or empty list gives null.
         */
        private fun getLowestCostBearer(bearersInRange : List<Bearer>?) : Bearer? {
            var bearer: Bearer? = null
            bearersInRange ?: return null
            if (bearersInRange.isNotEmpty()) {
                bearersInRange.forEach { item ->
                    // Start by storing the first bearer
                    if ((bearer == null) || ((item.cost ?: 0L) < (bearer?.cost ?: -1L))) {
                        bearer = item
                    }
                }
            }
            return if (bearer == null) null else bearer
        }

        /**
         * Only bearers whose coverage area contains the location are candidates; a null location
         * gives null.
         */
        fun getBestAvailableBearer(location : Location?): Bearer? {
            return getLowestCostBearer(getBearersInRange(bearers, location))
        }

        /**
         * Ignores location and picks the cheapest of all bearers, including those with a coverage
         * area.
         */
        fun getBestAvailableBearer(): Bearer? {
            return getLowestCostBearer(bearers)
        }

        /**
         * Returns 0 when the station has no location, which cannot be told apart from a real
         * coordinate of 0.
         */
        fun getLat(): Float {
            return location?.lat ?: 0f
        }

        fun getLong(): Float {
            return location?.lon ?: 0f
        }

        /**
         * The first parameter whose key equals the given key wins. Entries with a null key are
         * skipped, and a matching entry may still return a null value.
         */
        fun getStationAnalyticsCustomValue(key: String): String? {
            if (stationAnalyticsCustomParameters == null || stationAnalyticsCustomParameters?.isEmpty() == true) {
                return null
            }
            stationAnalyticsCustomParameters?.let { parameters ->
                if (parameters.isNotEmpty()) {
                    parameters.forEach { parameter ->
                        if (parameter.key != null && parameter.key == key) {
                            return parameter.value
                        }
                    }
                    return@let
                }
            }
            return null
        }

        /**
         * Returns the first feature whose id equals the given id, or null.
         */
        fun getFeatureById(id: String): Feature? {
            features ?: return null
            features?.forEach { feature ->
                if (id == feature.id) {
                    return feature
                }
            }
            return null
        }

        /**
         * Get the features of a given type
         * @param featureType
         * @return List, empty if none match
         */
        fun getFeatureByType(featureType: FeatureType): List<Feature> {
            // Builds a new list on each call, so adding to it does not change features. Null
            // features give an empty list.
            val foundFeatures: ArrayList<Feature> = ArrayList<Feature>();
            features?.forEach {
                if (featureType == it.type) foundFeatures.add(it)
            }
            return foundFeatures;
        }

        val frequencies: ArrayList<Frequency>?
            get() {
                // Only the first FREQUENCIES feature is consulted. If its list is null, the result
                // is null even when a later FREQUENCIES feature has entries.
                features?.takeIf { it.isNotEmpty() }?.let {
                    for (feature in it) {
                        if (feature.type == FeatureType.FREQUENCIES) {
                            return feature.frequencies
                        }
                    }
                }
                return null
            }

        fun supportsMGS(): Boolean {
            // True when any feature has type MGS, found through the companion getFeature.
            return getFeature(FeatureType.MGS, features) != null
        }

        /**
         * Must run after Gson has filled this station, because it reads stationId, name, the
         * streams and adverts. Each call appends again, so a second call adds another TRITON
         * advert.
         */
        override fun gsonPostProcess() {
            theId = stationId
            theTitle = name
            theDescription = null
            theImageUrl = lockScreenLogoUrl
            // Gives -1 when the station has no id; otherwise the resource id of a
            // StationLockscreenLogoImage built from that id.
            theImageErrorRes = stationId?.let { StationLockscreenLogoImage(it).resourceId } ?: -1

            val triton = hQTritonSDKConfig
            val tritonLq = lQTritonSDKConfig

            // A tritonSDK config on either the hq or the lq stream is enough.
            if (triton != null || tritonLq != null) {
                // Add a Triton banner advert when a Triton SDK config is present
                adverts?.add(Advert().apply {
                    type = AdvertType.BANNER
                    source = AdvertSource.TRITON
                })
            }

            var imaAdvert: Advert? = null

            // forEach keeps overwriting imaAdvert, so the last IMA advert in the list is the one
            // passed on, or null when there is none.
            adverts?.forEach { advert ->
                if (advert.source == AdvertSource.IMA) {
                    imaAdvert = advert
                }
            }

            // TemplateAppCore builds the hq and lq IP bearers from this station and the IMA
            // advert.
            val hQIPBearer = TemplateAppCore.getHQIPBearerForStation(this, imaAdvert)
            val lQIPBearer = TemplateAppCore.getLQIPBearerForStation(this, imaAdvert)

            // Both bearers go into a single Source, which is added only when at least one of them
            // is non-null.
            if (hQIPBearer != null || lQIPBearer != null) {
                addSource(Service2.Source(hQIPBearer, lQIPBearer))
            }
            // Adds the single companion downloadsFeature instance, which every station lacking a
            // DOWNLOADS feature shares. A null features list gets nothing.
            if (getFeatureByType(FeatureType.DOWNLOADS).isEmpty()) features?.add(downloadsFeature)
        }

        // Parses the frequency of each bearer
        fun initBearers() {
            // Not called from gsonPostProcess; Startup.initBearers calls it for each station.
            bearers?.takeIf { it.isNotEmpty() }?.let { bearers ->
                bearers.forEach {
                    it.init()
                }
            }
        }

        /**
         * A Service2 basic stream that also reports a fixed track feed delay through
         * StreamTrackBearer and declines syncing on stream metadata.
         */
        open class StationStream(
            theMediaUrl: String?,
            theMimeType: String?,
            persistPlaybackPosition: Boolean = false,
            private val streamTrackFeedDelay: Long = 0L
        ) :
            Service2.Source.BasicStream(theMediaUrl, theMimeType, persistPlaybackPosition), StreamTrackBearer {
            override fun getStreamTrackFeedDelay(): Long {
                return streamTrackFeedDelay
            }

            override fun syncOnStreamMetaData(): Boolean {
                return false
            }
        }
    }

    class StationLocation {
        var lat = 0f
        var lon = 0f
    }

    enum class StyleType {
        @SerializedName("light") LIGHT, @SerializedName("dark") DARK
    }

    class UserSelectDefaultStationDefinition {
        /**
         * The title displayed on the default station button on stations switcher
         */
        var title: String? = null
    }

    var obleNoSdk: ObleNoSdk? = null
    var analytics: ArrayList<Analytics>? = null
    var androidPackageId: String? = null
    var appStore: AppStore? = null
    var area: AreaConfig? = null
    var autoplayEnabledByDefault: Boolean? = null
    var chromecastReceiver: Chromecast? = null
    var cmp: CMP? = null
    var displayAlbumArtOnLockScreen = false
    var dynamicApiEnabled = false
    var dynamicLink: DynamicLink? = null
    var hqStreamSettings: Boolean? = null
    var images: Images? = null
    var iosBundleId: String? = null
    var languageCode: String? = null
    var launchOnPrimaryStation: Boolean? = null
    var live: Boolean? = null
    var login: Login? = null
    /**
     * Read through maskMenuIcons(), which treats null as true.
     */
    var maskMenuIcons: Boolean? = null
    var nineGroupLoginSSO: NineGroupSSOLogin? = null
    var privacyConsentRequired = false
    var privacyUrl: String? = null
    var pushNotification: PushNotification? = null
    var rating: Rating? = null
    var stationSelectionUsesLocation = false
    var stations: ArrayList<Station>? = null
    var termsUrl: String? = null
    var userAgent: String? = null
    var userSelectDefaultStation: UserSelectDefaultStationDefinition? = null

    val obleNoSDK: ObleNoSdk?
        get() = obleNoSdk

    val additionalImages: Images?
        get() = images

    val menuSettingsIconUrl: String?
        get() {
            // Null when images is null. Otherwise it is the images' own value, which may itself be
            // null.
            images?.let { return it.menuSettingsIconUrl }
            return null
        }

    val menuAlarmEnabledIconUrl: String?
        get() {
            images?.let { return it.menuAlarmEnabledIconUrl }
            return null
        }

    val menuAlarmDisabledIconUrl: String?
        get() {
            images?.let { return it.menuAlarmDisabledIconUrl }
            return null
        }

    /**
     * @return the configured areas or null
     */
    val areas: List<Area>?
        get() {
            // Null when area is missing; otherwise the configured list, which may be null or
            // empty.
            area?.let { return it.areas }
            return null
        }

    /**
     * Are areas available for this app?
     * @return boolean
     */
    fun hasAreas(): Boolean {
        // True only when the area block exists and its areas list has at least one entry.
        return area?.areas.isNullOrEmpty().not()
    }

    val areaConfig: AreaConfig?
        get() = area

    // Analytic related get functions

    val appLocale: Locale?
        get() {
            // A null or empty languageCode gives the device default. Otherwise stringToLocale is
            // used, which also falls back to the default for unknown codes, so this never returns
            // null.
            return if (languageCode.isNullOrEmpty()) Locale.getDefault() else stringToLocale(languageCode)
        }

    /**
     * Skips entries whose platform is set to anything other than "android", then returns the first
     * of the given type. For example, an entry with platform "ios" and type GOOGLE is never
     * returned.
     */
    fun getAnalytics(type: AnalyticsType): Analytics? {
        analytics?.let {
            it.forEach { anal ->
                if (anal.platform == null || anal.platform == "android") {
                    if (anal.type == type) return anal
                }
            }
        }
        return null
    }

    /**
     * Returns null when there are no stations or the index is out of range.
     */
    fun getPlayerBgColor(stationIndex: Int): String? {
        stations?.let {
            if (stationIndex in it.indices) {
                return it[stationIndex].playerBgColour
            }
        }
        return null
    }

    /**
     * Unlike getPlayerBgColor, missing stations or a bad index give "#FFFFFF". A valid station
     * with no primaryColor still gives null.
     */
    fun getPrimaryColor(stationIndex: Int): String? {
        stations?.let {
            if (stationIndex in it.indices) {
                return it[stationIndex].primaryColor
            }
        }
        return "#FFFFFF"
    }

    fun googleAdvertisingFeaturesEnabled(): Boolean {
        // Gives false when no android-usable GOOGLE analytics entry exists.
        return getAnalytics(AnalyticsType.GOOGLE)?.enableAdvertisingFeatures ?: false
    }

    fun isPrivacyConsentRequired(): Boolean {
        return privacyConsentRequired
    }

    val gCMSenderId: String?
        get() = pushNotification?.gcmSenderId

    /**
     * True only for a non-null, non-empty receiverId.
     */
    val isChromecastEnabled: Boolean
        get() = chromecastReceiver?.receiverId.isNullOrEmpty().not()

    /**
     * Get the url of the lock screen logo for a station
     * @param stationIndex
     * @return String
     */
    fun getLockScreenLogo(stationIndex: Int): String? {
        // Returns null for an out-of-range index, through getStation's bounds check.
        return getStation(stationIndex)?.lockScreenLogoUrl
    }

    /**
     * Get the twitter handle of a station
     * @param stationIndex
     * @return String
     */
    fun getTwitterHandle(stationIndex: Int): String? {
        return getStation(stationIndex)?.twitterHandle
    }

    /**
     * Does this app support log in?
     * @return boolean
     */
    fun hasLogin(): Boolean {
        // A login block with no loginApp counts as enabled, since null is not NONE. Only a missing
        // block or an explicit "none" turns login off.
        return (login != null && login?.loginApp != LoginType.NONE)
    }

    fun hasLoginIdpEmail(): Boolean {
        // Email sign-in follows the loginIdpPassword flag.
        return hasLogin() && ((login?.loginIdpPassword ?: false))
    }

    fun hasLoginIdpFacebook(): Boolean {
        // For WELSAZO providers, gsonPostProcess has already set this flag from snIdFacebook.
        return hasLogin() && ((login?.loginIdpFacebook ?: false))
    }

    fun hasLoginIdpGoogle(): Boolean {
        return hasLogin() && ((login?.loginIdpGoogle ?: false))
    }

    fun hasNineGroupSSOLogin(): Boolean {
        // All three of baseUrl, callbackUri and clientId must be non-null and non-empty. The elvis
        // operator binds before !=, so a null value compares as length 0 and gives false.
        return ((nineGroupLoginSSO?.baseUrl != null) && (nineGroupLoginSSO?.baseUrl?.length ?: 0 != 0)
                && (nineGroupLoginSSO?.callbackUri != null) && (nineGroupLoginSSO?.callbackUri?.length ?: 0 != 0)
                && (nineGroupLoginSSO?.clientId != null) && (nineGroupLoginSSO?.clientId?.length ?: 0 != 0))
    }

    /**
     * @return LoginAgeFormat or null
     */
    val loginAgeFormat: LoginAgeFormat?
        get() {
            // Returns null when login is off, even if a loginRegisterAgeFormat is configured.
            if (hasLogin()) {
                login?.let { return it.loginRegisterAgeFormat }
            }
            return null
        }

    /**
     * Never null despite its type; false whenever login is off.
     */
    val isLoginRequired: Boolean?
        get() = hasLogin() && (login?.loginApp == LoginType.REQUIRED)

    /**
     * A missing loginRegisterAge counts as requested because null is not NONE, while
     * isLoginAgeRequired needs an explicit REQUIRED.
     */
    val isLoginAgeRequested: Boolean?
        get() = hasLogin() && (login?.loginRegisterAge != LoginType.NONE)

    val isLoginAgeRequired: Boolean
        get() = hasLogin() && (login?.loginRegisterAge == LoginType.REQUIRED)

    /**
     * Same rule as age: a missing loginRegisterGender counts as requested but not as required.
     */
    val isLoginGenderRequested: Boolean?
        get() = hasLogin() && (login?.loginRegisterGender != LoginType.NONE)

    val isLoginGenderRequired: Boolean
        get() = hasLogin() && (login?.loginRegisterGender == LoginType.REQUIRED)

    /**
     * Same rule as age: a missing loginRegisterMarketing counts as requested but not as required.
     */
    val isLoginMarketingRequested: Boolean?
        get() = hasLogin() && (login?.loginRegisterMarketing != LoginType.NONE)

    val isLoginMarketingRequired: Boolean
        get() = hasLogin() && (login?.loginRegisterMarketing == LoginType.REQUIRED)

    /**
     * @return String or null
     */
    val loginIntroText: String?
        get() = if (hasLogin()) {
            login?.loginIntroText
        } else null

    /**
     * @return String or null
     */
    val loginMarketingText: String?
        get() = if (hasLogin()) {
            login?.loginRegisterMarketingText
        } else null

    fun getEmailVerificationDeadline(): Int {
        // Passes loginIdpPasswordValidationRequirement through while login is on, and gives 0
        // otherwise.
        return if (hasLogin()) {
            login?.loginIdpPasswordValidationRequirement ?: 0
        } else 0
    }

    fun getFrequencies(stationsIndex: Int): ArrayList<Station.Frequency>? {
        // Returns null for no stations or a bad index. Otherwise it returns Station.frequencies,
        // which reads only the first FREQUENCIES feature.
        stations ?: return null
        stations?.let {
            if (stationsIndex in it.indices) {
                return stations?.get(stationsIndex)?.frequencies
            }
        }
        return null
    }

    val chromecastAppId: String?
        get() = chromecastReceiver?.receiverId

    /**
     * Convert a language code to a Locale instance
     *
     * @param lang The language code e.g. 'ms' OR null
     * @return The appropriate locale for the given lang, null for null, or the default locale
     * if the language is unknown
     */
    fun stringToLocale(lang: String?): Locale? {
        // Matching ignores case, so "ES" gives Locale("es","ES"). An unlisted code such as "de"
        // gives the device default, not null.
        return when {
            lang == null -> null
            lang.equals("en", ignoreCase = true) -> Locale.ENGLISH
            lang.equals("el", ignoreCase = true) -> Locale("el", "EL")
            lang.equals("es", ignoreCase = true) -> Locale("es", "ES")
            lang.equals("ms", ignoreCase = true) -> Locale("ms", "MS")
            lang.equals("zh", ignoreCase = true) -> Locale.SIMPLIFIED_CHINESE
            lang.equals("ru", ignoreCase = true) -> Locale("ru", "RU")
            lang.equals("et", ignoreCase = true) -> Locale("et", "ET")
            lang.equals("fr", ignoreCase = true) -> Locale.FRENCH
            lang.equals("ja", ignoreCase = true) -> Locale.JAPANESE
            lang.equals("pt", ignoreCase = true) -> Locale("pt", "PT")
            else -> Locale.getDefault()
        }
    }

    fun googlePlayStoreUrl(): String? {
        return appStore?.googlePlayUrl
    }

    /**
     * Should menu icons be masked? True unless configured otherwise
     * @return boolean
     */
    fun maskMenuIcons(): Boolean {
        // Treats a null setting as true.
        return maskMenuIcons ?: true
    }

    /**
     * Check for Stream urls with location parameters
     * @return boolean
     */
    fun checkStationUrlsForLatLonParameters(): Boolean {
        // Scans every station's hq and lq url for the "#LAT#" or "#LON#" placeholder and stops at
        // the first hit. For example, a url containing "lat=#LAT#" makes this return true.
        debug("checkStationUrlsForLatLonParameters()")
        stations?.let { stations ->
            for (station in stations) {
                // Logs each hq url before it is checked.
                debug("streamUrl: " + station?.hQStream)
                station?.hQStream?.let { streamUrl ->
                    if (streamUrl?.indexOf("#LAT#")!! > -1 || streamUrl.indexOf("#LON#") > -1) {
                        return true
                    }
                }
                station?.lQStream?.let { streamUrl ->
                    if (streamUrl?.indexOf("#LAT#")!! > -1 || streamUrl.indexOf("#LON#") > -1) {
                        return true
                    }
                }
            }
        }
        return false
    }

    val numberOfStations: Int
        get() {
            // Returns 0 when stations is null.
            stations?.let { return it.size }
            return 0
        }

    fun getStation(index: Int): Station? {
        stations?.let {
            // Returns null instead of throwing for a negative or too-large index.
            if (index >= 0 && index < it.size) {
                return it[index]
            }
        }
        return null
    }

    fun getIndexForStation(content: Station?): Int {
        // Returns -1 for a null or empty list, or when indexOf, which compares with equals, finds
        // no such station.
        stations?.let {
            if (it.isEmpty()) return -1
            return it.indexOf(content)
        }
        return -1
    }

    /**
     * Returns the first station whose stationId equals the given id.
     */
    fun getStationById(id: String): Station? {
        stations ?: return null
        for (station in stations!!) {
            if (id == station.stationId) {
                return station
            }
        }
        return null
    }

    fun getStationFeatures(index: Int): ArrayList<Station.Feature>? {
        getStation(index)?.let { return it.features }
        return null
    }

    fun getFeaturesForStation(id: String): List<Station.Feature> {
        // Returns the station's own list, not a copy, so changes to it affect the station. A
        // missing station or null features give a new empty list.
        val station = getStationById(id)
        return if (station?.features != null) {
            station.features!!
        } else ArrayList()
    }

    fun getFeatureFeed(station: Station.Feature?, index: Int): Station.Feed? {
        // Returns null for a null feature, null feeds or an index outside the list.
        station?.feeds?.let { feeds ->
            if (index < feeds.size && index >= 0) {
                return feeds[index]
            }
        }
        return null
    }

    fun getFeatureFeeds(feature: Station.Feature?): ArrayList<Station.Feed>? {
        // Returns null for a null feature, null feeds or an empty feeds list, so callers never
        // receive an empty list here.
        return feature?.feeds.takeUnless { it.isNullOrEmpty() }
    }

    fun getMenuLayout(stationIndex: Int): LayoutType? {
        getStation(stationIndex)?.let { return it.menuLayout }
        return null
    }

    fun getOtherApps(stationIndex: Int): ArrayList<Station.App>? {
        // The first OTHER_APPS feature of the station at that index supplies the apps. Null comes
        // back if the station, its features or that feature is missing.
        return getFeature(FeatureType.OTHER_APPS, getStationFeatures(stationIndex))?.apps
    }

    /**
     * Adverts with a source for a station, including those of its features
     */
    fun getAdverts(stationId: String): ArrayList<Advert>? {
        // Returns null when the station is unknown or its own adverts list is null, even if its
        // features carry adverts. Otherwise station adverts come first, then each feature's
        // adverts in feature order. Adverts without a source are left out, and duplicates are
        // kept.
        val station = getStationById(stationId)
        if (station?.adverts == null) return null
        val list = ArrayList<Advert>()
        station.adverts?.forEach { advert ->
            if (advert.source != null) list.add(advert)
        }
        station.features?.forEach { feature ->
            feature.adverts?.forEach { advert ->
                if (advert.source != null) list.add(advert)
            }
        }
        return list
    }

    fun getAdvertByType(type: AdvertType, stationId: String): List<Advert> {
        // Returns an empty list, never null, when getAdverts gives null.
        val adverts = getAdverts(stationId) ?: return emptyList()
        val list = ArrayList<Advert>()
        adverts.forEach { advert ->
            if (advert.type == type) list.add(advert)
        }
        return list
    }

    fun getAdvertId(type: AdvertType, stationIndex: Int): String? {
        // Looks only at the station-level adverts of the station at this index, not at feature
        // adverts. It returns the id of the first advert that matches the type and has a source,
        // and that id may itself be null.
        getStation(stationIndex)?.adverts?.forEach { advert ->
            if (advert.type == type && advert.source != null) return advert.id
        }
        return null
    }

    fun getAdvertsBySource(source: AdvertSource, stationId: String): ArrayList<Advert> {
        // Gives an empty list when getAdverts returns null.
        val adverts = getAdverts(stationId)
        val list = ArrayList<Advert>()
        adverts?.forEach { advert ->
            if (advert.source == source) list.add(advert)
        }
        return list
    }

    /**
     * Runs separately from deserialisation. Callers invoke it to fill each bearer's freq from its
     * frequency string; an empty or null station list does nothing.
     */
    fun initBearers() {
        stations?.takeIf { it.isNotEmpty() }?.forEach {
            it.initBearers()
        }
    }

    /**
     * Runs after Gson has filled Startup. It guarantees a FIREBASE analytics entry and derives the
     * WELSAZO login flags.
     */
    override fun gsonPostProcess() {
        // Make sure a firebase analytics entry is always present
        val analytics = this.analytics ?: ArrayList()
        // The added entry has only its type set. Its platform is null, so getAnalytics still
        // returns it for android.
        var hasFirebase = false
        analytics.forEach {
            if (it.type == AnalyticsType.FIREBASE) hasFirebase = true
        }
        if (!hasFirebase) {
            analytics.add(Analytics().apply { type = AnalyticsType.FIREBASE })
        }
        // Storing the list back is needed when analytics was null and a new list was created
        // above.
        this.analytics = analytics

        val login = this.login
        // For Welsazo login, the Google and Facebook flags come from whether their social ids are
        // non-empty, overriding the configured values.
        if (login != null && login.loginProvider == LoginProviderType.WELSAZO) {
            // For example, a snIdGoogle of "x" and a null snIdFacebook give Google true and
            // Facebook false, whatever the JSON flags said.
            login.loginIdpGoogle = !login.welsazoLoginConfig?.snIdGoogle.isNullOrEmpty()
            login.loginIdpFacebook = !login.welsazoLoginConfig?.snIdFacebook.isNullOrEmpty()
        }
    }

    companion object {
        /**
         * Returns the first feature of the given type. A null type, a null list or no match gives
         * null. supportsMGS and getOtherApps use it.
         */
        fun getFeature(type: FeatureType?, features: ArrayList<Station.Feature>?): Station.Feature? {
            if (type != null && features != null) {
                for (feature in features) {
                    if (feature.type == type) {
                        return feature
                    }
                }
            }
            return null
        }
        /**
         * A single Feature shared by every station that receives it in Station.gsonPostProcess, so
         * a change to it shows on all of them. It is visible always and has downloads enabled.
         */
        val downloadsFeature: Station.Feature = Station.Feature().apply {
            type = FeatureType.DOWNLOADS
            loginFeatureVisiblity = LoginFeatureVisibility.ALWAYS
            downloadsEnabled = true
        }
        /**
         * A mutable list held in the companion, so there is one list of these hero types for the
         * whole process.
         */
        var stationMetadataHeroTypes = arrayListOf<HeroType>(HeroType.NOW_PLAYING_THEME_1, HeroType.SCHEDULE_THEME_1, HeroType.TRACKS_THEME_1, HeroType.NOW_PLAYING_THEME_2, HeroType.HOME_TWO_NOW_PLAYING, HeroType.NOW_PLAYING_THEME_3)
    }
}
