/*
 * Holds localized UI text as a list of languages, each carrying a code, a display name and one
 * flat set of nullable strings. A caller fills languages, then asks getLanguage for a code and
 * reads the Strings of the match. A miss yields null, so callers need their own fallback.
 * DEFAULT_STRINGS offers a Strings object with every field still null. Language and Strings are
 * Serializable but the outer Languages holder is not, so Java serialization can write single
 * languages but not the whole collection.
 */
package com.renvolia.templateapp.core.languages

import java.io.Serializable
import java.util.ArrayList

/**
 * Holder with no constructor arguments; its one property starts null and is assigned after
 * construction, so lookups find nothing until languages is set.
 */
class Languages {

    /**
     * Null means not yet assigned and empty means assigned with no entries; getLanguage returns
     * null for both. Order matters because lookup returns the first match. The list is mutable, so
     * entries added later are found on the next call.
     */
    var languages: ArrayList<Language>? = null

    /**
     * Case-insensitive linear search by code. Example: with entries coded en, fr and EN,
     * getLanguage("En") returns the entry coded en and never reaches EN. getLanguage("de"),
     * getLanguage(null) and a null list all give null. Cost grows with list size because there is
     * no index or cache.
     */
    fun getLanguage(languageCode: String?): Language? {
        // Copies the mutable property into a local so the null check below smart-casts; Kotlin
        // cannot smart-cast a var property, because it could change between the check and the
        // loop.
        val langs = languages
        if (languageCode != null && langs != null) {
            // Entries with a null code are skipped rather than causing a failure, so a partly
            // filled Language stays in the list but can never be returned.
            for (lang in langs) if (lang.code != null && lang.code.equals(languageCode, ignoreCase = true)) return lang
        }
        // Reached on null input, a null or empty list, or no code match; null is the only miss
        // signal and no exception is thrown.
        return null
    }

    /**
     * One locale's text bundle. Its strings field is why Strings must also be Serializable:
     * without that, writing a Language whose strings is non-null would throw
     * NotSerializableException.
     */
    class Language : Serializable {

        /**
         * Compared ignoring case by getLanguage; a null code makes this entry unreachable through
         * lookup.
         */
        var code: String? = null
        /**
         * Display name only; lookup never reads it.
         */
        var name: String? = null
        /**
         * Null until assigned; getLanguage does not check it, so a Language it finds may still
         * have no strings.
         */
        var strings: Strings? = null

        /**
         * Builds an empty Strings with every property null. It does not attach the result to this
         * Language's strings field. Because Strings is a nested rather than inner class, the
         * result holds no reference to this Language.
         */
        fun newStringsInstance() = Strings()

        /**
         * Flat set of nullable text properties, one per UI message, with no defaults and no
         * fallback between languages: an unset property reads as null and callers must handle
         * that. Property names double as the field names Java serialization writes, so renaming
         * one drops its value from previously written data. No serialVersionUID is declared, so
         * the JVM derives one from the class shape, and adding or removing a property makes older
         * serialized instances fail to load with InvalidClassException.
         */
        class Strings : Serializable {

            var error: String? = null
            var ok: String? = null
            var cancel: String? = null
            // Private setter: code outside Strings can read this but not assign it. Nothing inside
            // Strings assigns it either, so a value can only arrive through mechanisms that write
            // fields directly, such as Java deserialization.
            var default_station_set: String? = null
                private set
            // Same private-setter rule as default_station_set.
            var set_default_station: String? = null
                private set
            var are_you_sure: String? = null
            var mgs_no_data: String? = null
            var tracks_no_data: String? = null
            var schedule_no_data: String? = null
            var podcasts_no_data: String? = null
            var social_no_data: String? = null
            var rss_no_data: String? = null
            // The podcast texts are independent properties; none is built from another.
            var podcasts_episodes: String? = null
            var podcasts_latest_episode: String? = null
            var podcasts_downloads: String? = null
            var podcasts_no_downloads: String? = null
            // The share texts form one property per shareable kind: station, show, track, podcast
            // and article. A new kind needs a new property here.
            var share_station_text: String? = null
            var share_show_text: String? = null
            var share_track_text: String? = null
            var share_podcast_text: String? = null
            var share_article_text: String? = null
            var schedule_programme_nowplaying: String? = null
            var schedule_programme_onair: String? = null
            // Also private-set, so outside code can read it but cannot change it after
            // construction.
            var advert: String? = null
                private set

            var podcasts_channel_list_episodes: String? = null
            var token_copied: String? = null
            var fcm_token: String? = null

            // Private-set like advert; only code inside Strings or direct field writes can give it
            // a value.
            var all_downloads_complete: String? = null
                private set
            var rss_search_placeholder: String? = null
            // Plural "results" and singular "result" suffixes are separate properties so a caller
            // can pick one by count; nothing here chooses between them.
            var rss_search_results_suffix: String? = null
            var rss_search_result_suffix: String? = null
            var rss_search_no_results: String? = null
            var rss_search_results_error: String? = null
            var podcast_search_placeholder: String? = null
            var login_terms_and_privacy: String? = null
            var login_facebook_generic_error: String? = null
            var account_deleted: String? = null
            var notification_permission_rationale_text: String? = null
            var notification_switch_settings: String? = null
            var error_deleting_account: String? = null
            var account_delete_alert_title: String? = null
            var account_delete_alert_text: String? = null
            var header_navigation_button_live: String? = null
            var settings_menu_option_privacy: String? = null
            var settings_menu_option_terms: String? = null
            var settings_menu_option_login: String? = null
            var settings_menu_option_logout: String? = null
            var settings_menu_option_delete_account: String? = null
            var settings_menu_option_autoplay: String? = null
            var settings_menu_change_default_station: String? = null
            var settings_menu_user_profile: String? = null
            var login_terms_of_service: String? = null
            var login_privacy_policy: String? = null
            var login_finished: String? = null
            var login_skip: String? = null
            var login_almost_done: String? = null
            var login_can_we_get_more_details: String? = null
            var login_first_name_hint: String? = null
            var login_last_name_hint: String? = null
            var login_male: String? = null
            var login_female: String? = null
            var login_other: String? = null
            var login_reset: String? = null

            // Validation error texts for each login field, kept apart from the hint texts that
            // follow.
            var login_age_validation_error: String? = null
            var login_first_name_validation_error: String? = null
            var login_last_name_validation_error: String? = null
            var login_dob_validation_error: String? = null
            var login_gender_validation_error: String? = null
            var login_password_validation_error: String? = null
            var login_terms_validation_error: String? = null
            var login_enter_your_password: String? = null
            var login_password_hint: String? = null
            var login_gender_hint: String? = null
            var login_age_hint: String? = null
            var login_dob_hint: String? = null
            var login_age_too_young_error: String? = null
            var login_password_reset_email_sent: String? = null
            var login_enter_with_email: String? = null

            var login_i_agree_to_terms_privacy: String? = null
            var login_verify_your_email_address: String? = null
            var login_send_verification_email: String? = null
            var login_ive_verified: String? = null
            // Each of the following firebase-named login errors has its own property, so showing a
            // new error case needs a new property here.
            var login_firebase_account_already_exists_with_different_credentials: String? = null
            var login_enter_email_and_we_will_send_link_to_reset: String? = null
            var login_email_validation_error: String? = null
            var login_firebase_email_address_is_already_in_use_by_another_account: String? = null
            var login_forgot_your_password: String? = null
            var login_firebase_user_not_found: String? = null
            var login_firebase_invalid_password: String? = null
            var login_firebase_badly_formatted_email: String? = null
            var login_firebase_account_disabled: String? = null
            var login_network_error: String? = null
            var login_firebase_weak_password: String? = null
            var login_firebase_invalid_credential: String? = null
            var firebase_confirm_password_dialog_title: String? = null
            var firebase_confirm_password_dialog_hint: String? = null
            var login_email_verification_continue: String? = null
            var login_email_verification: String? = null
            var login_email_has_not_been_verified: String? = null
            var login_enter_name_and_password: String? = null
            var login_next: String? = null
            var login_or_enter_with_email: String? = null
            var login_create_your_account: String? = null
            var privacy_consent_title: String? = null
            var privacy_consent_message: String? = null
            // Several privacy consent messages have a _no_tos twin; this class holds both versions
            // and leaves the choice to the caller.
            var privacy_consent_message_no_tos: String? = null
            var privacy_consent_close_app: String? = null
            var privacy_consent_accept: String? = null
            var privacy_consent_decline: String? = null
            var privacy_consent_declined_title: String? = null
            var privacy_consent_declined_message: String? = null
            var privacy_consent_declined_message_no_tos: String? = null
            var privacy_consent_location_title: String? = null
            var privacy_consent_location_message: String? = null
            var privacy_consent_accept_the_following: String? = null
            var privacy_preferences: String? = null

            // Accessibility labels for the home screen buttons, one property per button.
            var access_home_whatsapp_button: String? = null
            var access_home_facebook_button: String? = null
            var access_home_tiktok_button: String? = null
            var access_home_instagram_button: String? = null
            var access_home_twitter_button: String? = null
            var access_home_youtube_button: String? = null
            var access_home_see_all: String? = null

            var access_home_play_button: String? = null
            var access_home_pause_button: String? = null
            var access_home_stop_button: String? = null

            var access_download_button: String? = null
            var accessibility_loading: String? = null
            var accessibility_maximize: String? = null
            var accessibility_minimize: String? = null
            var accessibility_seek_forward: String? = null
            var accessibility_seek_backward: String? = null
            var accessibility_skip_forward: String? = null
            var accessibility_skip_backward: String? = null
            var accessibility_collapse_player: String? = null
            var accessibility_button_info: String? = null
            var access_home_more_button: String? = null
            // FM settings, availability messages and onboarding texts are grouped here; each is
            // read independently.
            var settings_menu_option_enable_fm: String? = null
            var settings_menu_option_fm_only_on_mobile: String? = null
            var settings_menu_option_fm_adv_settings: String? = null
            var settings_menu_option_fm_use_fm_on_startup: String? = null
            var settings_menu_option_mobilehq: String? = null
            var fm_radio_available_but_not_in_location: String? = null
            var fm_radio_available_but_no_location: String? = null
            var fm_radio_fm_only_on_mobile: String? = null
            // Most permission texts come in request and denied pairs, so both halves must be
            // filled for a complete prompt flow.
            var android_permissions_confirmation: String? = null
            var android_permissions_retry: String? = null
            var android_permissions_fm_radio: String? = null
            var android_permissions_fm_radio_denied: String? = null
            var android_permissions_location_request: String? = null
            var android_permissions_location_denied: String? = null
            var android_permissions_storage_request: String? = null
            var android_permissions_storage_denied: String? = null
            var obtaining_location: String? = null
            var android_permissions_record_audio_request: String? = null
            var android_permissions_record_audio_denied: String? = null
            var android_permissions_settings: String? = null
            var fm_onboarding_intro: String? = null
            var fm_onboarding_fm_or_ip_on_startup: String? = null
            var fm_onboarding_fm_on_wifi: String? = null
            var fm_onboarding_complete: String? = null
            var fm_onboarding_failed: String? = null
            var fm_onboarding_switch: String? = null
            var fm_no_thanks_onboarding: String? = null
            var fm_continue_onboarding: String? = null
            var fm_switch_to_fm_tts: String? = null
            var fm_switch_to_ip_tts: String? = null
            var fm_audio_source_switch_in_progress: String? = null

            // access_button_back and access_back_button are distinct properties; setting one
            // leaves the other null.
            var access_button_back: String? = null

            var access_back_button: String? = null
            var home_navigation_button_see_all: String? = null
            var aim_unavailable: String? = null
            var welsazo_continue: String? = null
            var welsazo_privacy_body_text: String? = null
            var welsazo_accept_continue: String? = null
            var welsazo_read_understand_privacy_policy: String? = null
            var welsazo_privacy_essential_purposes_header: String? = null
            var welsazo_privacy_essential_purposes_body: String? = null
            var welsazo_privacy_need_your_consent_header: String? = null
            var welsazo_privacy_need_your_consent_subhead: String? = null
            var welsazo_privacy_do_not_need_your_consent_header: String? = null
            var welsazo_privacy_do_not_need_your_consent_subhead: String? = null
            var welsazo_accept_all: String? = null
            var welsazo_reject_all: String? = null
            var welsazo_configure: String? = null
            var welsazo_save_preferences: String? = null

            var welsazo_weak_password: String? = null

            // One property per Google sign-in outcome, from invalid account through internal
            // error.
            var login_google_sign_in_invalid_account: String? = null
            var login_google_sign_in_canceled: String? = null
            var login_google_sign_in_currently_in_progress: String? = null
            var login_google_sign_in_failed: String? = null
            var login_google_sign_in_required: String? = null
            var login_google_sign_in_internal_error: String? = null
            var android_automotive_privacy_policy_button: String? = null
            var android_automotive_privacy_policy_button_context: String? = null
            var android_tv_play: String? = null
            var android_tv_read_more: String? = null
            var aim_login_logout_button: String? = null
            var misc_no_connection: String? = null

            var mgs_participate_button: String? = null
            var mgs_participate_free_button: String? = null
            var mgs_rules_button: String? = null
            var mgs_validity_period: String? = null
            var mgs_sms_instruction: String? = null
            var podcasts_menu_option_download_start: String? = null
            var podcasts_menu_option_download_cancel: String? = null
            var podcasts_menu_option_download_delete: String? = null
            var podcasts_menu_option_play: String? = null
            var podcasts_menu_option_share: String? = null
            var access_button_overflow_options: String? = null
            var player_dvr_control_live: String? = null
            var player_dvr_control_start: String? = null
            var menu_other_stations: String? = null
            var remove_favourite: String? = null
            var access_more_options: String? = null
            var favourite_tracks_no_data: String? = null

            var android_auto_station_tab: String? = null
            var android_auto_on_demand_tab: String? = null

            var android_tv_on_live: String? = null
            var android_tv_on_demand: String? = null
            var android_tv_listen_live: String? = null
            var catchup_latest_episodes: String? = null
            var access_return_to_live: String? = null
            var listen_live: String? = null
            var accessibility_copy: String? = null
            var track_added_to_favourites: String? = null
            var track_removed_from_favourites: String? = null
            var options_menu_like: String? = null
            // Full weekday names come first, then three-letter forms, then relative days. Each
            // form has seven separate properties and none is derived from another, so all of them
            // must be filled for a complete week.
            var day_monday: String? = null
            var day_tuesday: String? = null
            var day_wednesday: String? = null
            var day_thursday: String? = null
            var day_friday: String? = null
            var day_saturday: String? = null
            var day_sunday: String? = null
            var day_mon: String? = null
            var day_tue: String? = null
            var day_wed: String? = null
            var day_thu: String? = null
            var day_fri: String? = null
            var day_sat: String? = null
            var day_sun: String? = null
            var day_yesterday: String? = null
            var day_today: String? = null
            var day_tomorrow: String? = null
            var access_schedule_catchup_button: String? = null
            var sleep_timer_off: String? = null
            // sleep_timer_hour and sleep_timer_hours are separate singular and plural forms; no
            // pluralization logic exists here.
            var sleep_timer_minutes: String? = null
            var sleep_timer_hour: String? = null
            var sleep_timer_hours: String? = null
            var access_button_sleep_timer: String? = null
            // Alarm page texts: the title, menu labels, repeat choices and exact-alarm permission
            // prompts.
            var alarm_page_title: String? = null
            var alarm_menu_alarm: String? = null
            var alarm_menu_time: String? = null
            var alarm_menu_repeat: String? = null
            var alarm_menu_snooze: String? = null
            var alarm_repeat_none: String? = null
            var alarm_repeat_everyday: String? = null
            var alarm_repeat_weekdays: String? = null
            var alarm_repeat_weekends: String? = null
            var alarm_exact_alarms_permission_required: String? = null
            var alarm_exact_alarms_dialog_title_text: String? = null
            var alarm_exact_alarms_dialog_settings: String? = null
            var alarm_notification_text: String? = null
            var access_settings_button: String? = null
            var settings_page_title: String? = null
            var settings_privacy_preferences: String? = null
            // One abbreviation per time unit, from day down to second.
            var time_abbrev_day: String? = null
            var time_abbrev_hour: String? = null
            var time_abbrev_minute: String? = null
            var time_abbrev_second: String? = null
            var accessibility_add_to_favourites: String? = null
            var accessibility_remove_from_favourites: String? = null
            var options_menu_sms: String? = null
            var options_menu_record_message: String? = null
            var options_menu_call_studio: String? = null
            var options_menu_whatsapp: String? = null
            var options_menu_open_link: String? = null
            var options_menu_share: String? = null
            var options_menu_email: String? = null
            var accessibility_more_info: String? = null
            var record_page_title: String? = null
            var record_press_record_start: String? = null
            var record_press_recording: String? = null
            var record_press_recording_finished: String? = null
            var record_send: String? = null
            var record_message_re_record: String? = null
            var record_message_terms: String? = null
        }

    }

    /**
     * Holds one shared instance for the whole process, created when the companion is first
     * accessed.
     */
    companion object {

        /**
         * Created through a Language whose only use is calling newStringsInstance, so every
         * property starts null. The reference is val but the object is mutable: a caller that
         * assigns any of its public properties changes that value for every other reader.
         */
        val DEFAULT_STRINGS = Language().newStringsInstance()
    }

}
