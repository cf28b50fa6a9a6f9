/*
 * Describes one analytics event: its type, an optional page class, placeholder-keyed values and
 * free-form extra parameters. Event types, placeholders and parameter names are interfaces, so
 * other code can define its own kinds, while the Event and PlaceHolder enums supply the built-in
 * names. An event is created with a type, filled through chained putValue calls or direct map
 * writes, and then handed to a tracker such as AnalyticsProvider.sendAnalyticEvent.
 */
package com.renvolia.framework.base.analytics

import java.util.HashMap

/**
 * Both constructor properties are var, so the type and page can be changed after creation; page
 * defaults to null when the event is not tied to a screen.
 */
class AIMAnalyticEvent(
        var eventType: AnalyticEventType,
        var page: Class<*>? = null) {
    /**
     * Keyed by placeholder object, so writing the same placeholder twice keeps only the last
     * value; HashMap keeps no insertion order.
     */
    var values =  HashMap<PlaceHolderType, String>()
    /**
     * Keys and values here are plain strings, kept apart from values; putValue never writes to
     * this map.
     */
    var additionalParameters = HashMap<String, String>()

    /**
     * Anything that can report a name can serve as an event type; Event below holds the built-in
     * set.
     */
    interface AnalyticEventType {
        fun getEventName(): String
    }

    /**
     * Supplies a parameter name for implementers that key parameters by type instead of by raw
     * string.
     */
    interface AnalyticParameterType {
        fun getParameterName(): String
    }

    /**
     * Key type for values. The built-in names are wrapped in # signs, for example "#SCREEN_NAME#",
     * so they stand out from ordinary text.
     */
    interface PlaceHolderType {
        fun getPlaceHolderName(): String
    }

    /**
     * Built-in event types. Each constant overrides getEventName, and the reported name can differ
     * from the constant name, for example OPEN_APPLICATION gives "session_start" and PAGE_VIEW
     * gives "screen_view".
     */
    enum class Event : AnalyticEventType {
        /**
         * Session names come in start/stop pairs, matching the stream, podcast and video groups
         * below.
         */
        OPEN_APPLICATION {
            override fun getEventName() = "session_start"
        },
        CLOSE_APPLICATION {
            override fun getEventName() = "session_stop"
        },
        LOCATION_ENABLED {
            override fun getEventName() = "location_enabled"
        },
        /**
         * Each stream, podcast and YouTube video group has the same five phases: start, pause,
         * resume, stop and error.
         */
        STREAM_START {
            override fun getEventName() = "stream_start"
        },
        STREAM_PAUSE {
            override fun getEventName() = "stream_pause"
        },
        STREAM_RESUME {
            override fun getEventName() = "stream_resume"
        },
        STREAM_STOP {
            override fun getEventName() = "stream_stop"
        },
        STREAM_ERROR {
            override fun getEventName() = "stream_error"
        },
        PODCAST_START {
            override fun getEventName() = "podcast_start"
        },
        PODCAST_PAUSE {
            override fun getEventName() = "podcast_pause"
        },
        PODCAST_RESUME {
            override fun getEventName() = "podcast_resume"
        },
        PODCAST_STOP {
            override fun getEventName() = "podcast_stop"
        },
        PODCAST_ERROR {
            override fun getEventName() = "podcast_error"
        },
        YOUTUBE_VIDEO_START {
            override fun getEventName() = "youtube_video_start"
        },
        YOUTUBE_VIDEO_PAUSE {
            override fun getEventName() = "youtube_video_pause"
        },
        YOUTUBE_VIDEO_RESUME {
            override fun getEventName() = "youtube_video_resume"
        },
        YOUTUBE_VIDEO_STOP {
            override fun getEventName() = "youtube_video_stop"
        },
        YOUTUBE_VIDEO_ERROR {
            override fun getEventName() = "youtube_video_error"
        },
        /**
         * The page-view type reports "screen_view" rather than a name built from the constant.
         */
        PAGE_VIEW {
            override fun getEventName() = "screen_view"
        },
        /**
         * The reported names drop ITEM, for example "podcast_download_started".
         */
        PODCAST_ITEM_DOWNLOAD_STARTED {
            override fun getEventName() = "podcast_download_started"
        },
        PODCAST_ITEM_DOWNLOAD_COMPLETE {
            override fun getEventName() = "podcast_download_complete"
        },
        NETWORK_CONNECTION_CHANGE {
            override fun getEventName() = "network_connection_changed"
        },
        CAR_DIRECTORY_NAVIGATION {
            override fun getEventName() = "car_directory_navigation"
        },
        CAR_DIRECTORY_ITEM_SELECTED {
            override fun getEventName() = "car_directory_item_selected"
        },
        CHROMECAST_SESSION_START {
            override fun getEventName() = "chromecast_session_start"
        },
        CHROMECAST_SESSION_END {
            override fun getEventName() = "chromecast_session_end"
        },
        ALARM_SET {
            override fun getEventName() = "alarm_set"
        },
        /**
         * Pre-roll names are written as "preroll" and add "ad", for example PRE_ROLL_START gives
         * "preroll_ad_start"; the OD variants below add "od" before "ad".
         */
        PRE_ROLL_START {
            override fun getEventName() = "preroll_ad_start"
        },
        PRE_ROLL_COMPLETE {
            override fun getEventName() = "preroll_ad_complete"
        },
        PRE_ROLL_NO_FILL {
            override fun getEventName() = "preroll_ad_no_fill"
        },
        PRE_ROLL_OD_START {
            override fun getEventName() = "preroll_od_ad_start"
        },
        PRE_ROLL_OD_COMPLETE {
            override fun getEventName() = "preroll_od_ad_complete"
        },
        PRE_ROLL_OD_NO_FILL {
            override fun getEventName() = "preroll_od_ad_no_fill"
        },
        /**
         * Account events report the bare names "login" and "sign_up".
         */
        LOGIN {
            override fun getEventName() = "login"
        },
        SIGN_UP {
            override fun getEventName() = "sign_up"
        },
        /**
         * These report the outcome of sending an ad impression, kept apart from the AD_*
         * placeholders that carry its details.
         */
        AD_IMPRESSION_SENT {
            override fun getEventName() = "ad_impression_sent"
        },
        AD_IMPRESSION_SEND_FAILED {
            override fun getEventName() = "ad_impression_send_failed"
        }
    }

    /**
     * Built-in placeholder keys. Each name is the constant wrapped in #, except LOCALE_LANG, which
     * gives "#LOCALE_LANGUAGE#", so code must not rebuild a placeholder name from the enum's
     * name().
     */
    enum class PlaceHolder : PlaceHolderType {
        APP_PACKAGE_NAME {
            override fun getPlaceHolderName() = "#APP_PACKAGE_NAME#"
        },
        SCREEN_NAME {
            override fun getPlaceHolderName() = "#SCREEN_NAME#"
        },
        APP_NAME {
            override fun getPlaceHolderName() = "#APP_NAME#"
        },
        VERSION_NUMBER {
            override fun getPlaceHolderName() = "#VERSION_NUMBER#"
        },
        NOW_PLAYING_STATION_ID {
            override fun getPlaceHolderName() = "#NOW_PLAYING_STATION_ID#"
        },
        NOW_PLAYING_STATION_NAME {
            override fun getPlaceHolderName() = "#NOW_PLAYING_STATION_NAME#"
        },
        AUDIO_ROUTE {
            override fun getPlaceHolderName() = "#AUDIO_ROUTE#"
        },
        /**
         * The per-session and total durations, and the total-in-minutes form, are separate keys
         * that must each be filled on their own.
         */
        STREAM_LISTENING_DURATION {
            override fun getPlaceHolderName() = "#STREAM_LISTENING_DURATION#"
        },
        STREAM_TOTAL_LISTENING_DURATION {
            override fun getPlaceHolderName() = "#STREAM_TOTAL_LISTENING_DURATION#"
        },
        STREAM_TOTAL_LISTENING_DURATION_MINUTES {
            override fun getPlaceHolderName() = "#STREAM_TOTAL_LISTENING_DURATION_MINUTES#"
        },
        NOW_PLAYING_PODCAST_ID {
            override fun getPlaceHolderName() = "#NOW_PLAYING_PODCAST_ID#"
        },
        NOW_PLAYING_PODCAST_TITLE {
            override fun getPlaceHolderName() = "#NOW_PLAYING_PODCAST_TITLE#"
        },
        PODCAST_LISTENING_DURATION {
            override fun getPlaceHolderName() = "#PODCAST_LISTENING_DURATION#"
        },
        PODCAST_TOTAL_LISTENING_DURATION {
            override fun getPlaceHolderName() = "#PODCAST_TOTAL_LISTENING_DURATION#"
        },
        PODCAST_TOTAL_LISTENING_DURATION_MINUTES {
            override fun getPlaceHolderName() = "#PODCAST_TOTAL_LISTENING_DURATION_MINUTES#"
        },
        PODCAST_POSITION {
            override fun getPlaceHolderName() = "#PODCAST_POSITION#"
        },
        PODCAST_DURATION {
            override fun getPlaceHolderName() = "#PODCAST_DURATION#"
        },
        LOCATION_ENABLED {
            override fun getPlaceHolderName() = "#LOCATION_ENABLED#"
        },
        NETWORK_CONNECTION_TYPE {
            override fun getPlaceHolderName() = "#NETWORK_CONNECTION_TYPE#"
        },
        NETWORK_CARRIER_NAME {
            override fun getPlaceHolderName() = "#NETWORK_CARRIER_NAME#"
        },
        PLATFORM {
            override fun getPlaceHolderName() = "#PLATFORM#"
        },
        ERROR_DESCRIPTION {
            override fun getPlaceHolderName() = "#ERROR_DESCRIPTION#"
        },
        CHROMECAST_CONNECTION_NAME {
            override fun getPlaceHolderName() = "#CHROMECAST_CONNECTION_NAME#"
        },
        CAR_DIRECTORY_NAME {
            override fun getPlaceHolderName() = "#CAR_DIRECTORY_NAME#"
        },
        /**
         * CAR_ITEM_NAME is declared on the same line as this entry's closing brace but is an
         * ordinary constant.
         */
        CAR_PLATFORM {
            override fun getPlaceHolderName() = "#CAR_PLATFORM#"
        },CAR_ITEM_NAME {
            override fun getPlaceHolderName() = "#CAR_ITEM_NAME#"
        },
        YOUTUBE_TOTAL_VIDEO_LISTENING_DURATION {
            override fun getPlaceHolderName() = "#YOUTUBE_TOTAL_VIDEO_LISTENING_DURATION#"
        },
        YOUTUBE_VIDEO_LISTENING_DURATION {
            override fun getPlaceHolderName() = "#YOUTUBE_VIDEO_LISTENING_DURATION#"
        },
        YOUTUBE_VIDEO_TITLE {
            override fun getPlaceHolderName() = "#YOUTUBE_VIDEO_TITLE#"
        },
        /**
         * Carries the alarm state as a string for the ALARM_SET event.
         */
        ALARM_STATE {
            override fun getPlaceHolderName() = "#ALARM_STATE#"
        },
        AD_ID {
            override fun getPlaceHolderName() = "#AD_ID#"
        },
        AD_TITLE {
            override fun getPlaceHolderName() = "#AD_TITLE#"
        },
        AD_DURATION {
            override fun getPlaceHolderName() = "#AD_DURATION#"
        },
        /**
         * Device, time and locale details share one flat key set with the event-specific values.
         */
        DEVICE_ID {
            override fun getPlaceHolderName() = "#DEVICE_ID#"
        },
        DEVICE_MANUFACTURER {
            override fun getPlaceHolderName() = "#DEVICE_MANUFACTURER#"
        },
        DEVICE_MODEL {
            override fun getPlaceHolderName() = "#DEVICE_MODEL#"
        },
        DEVICE_OS_VERSION {
            override fun getPlaceHolderName() = "#DEVICE_OS_VERSION#"
        },
        DEVICE_TIMEZONE {
            override fun getPlaceHolderName() = "#DEVICE_TIMEZONE#"
        },
        TIMESTAMP {
            override fun getPlaceHolderName() = "#TIMESTAMP#"
        },
        LAT {
            override fun getPlaceHolderName() = "#LAT#"
        },
        LON {
            override fun getPlaceHolderName() = "#LON#"
        },
        /**
         * The one entry whose name does not match its constant: LOCALE_LANG gives
         * "#LOCALE_LANGUAGE#".
         */
        LOCALE_LANG {
            override fun getPlaceHolderName() = "#LOCALE_LANGUAGE#"
        },
        LOCALE_COUNTRY {
            override fun getPlaceHolderName() = "#LOCALE_COUNTRY#"
        },
        NETWORK_CARRIER_COUNTRY_CODE {
            override fun getPlaceHolderName() = "#NETWORK_CARRIER_COUNTRY_CODE#"
        }
    }

    /**
     * Stores the value under the key, replacing any earlier one, and returns this event, so calls
     * can chain, as in putValue(PlaceHolder.SCREEN_NAME, "home").putValue(PlaceHolder.PLATFORM,
     * "android").
     */
    fun putValue(key: PlaceHolderType, value: String): AIMAnalyticEvent {
        values[key] = value
        return this
    }
}
