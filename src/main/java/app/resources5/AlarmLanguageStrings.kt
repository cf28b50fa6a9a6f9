package app.resources5

import android.content.Context

/**
 * Strings for language alarm configuration. Loaded from StringResources like: alarm_notification_text,
 * alarm_snooze, alarm_cancel.
 *
 * @param context [Context]
 */
class AlarmLanguageStrings(context: Context?) {

    /**
     * With a null context every text falls back to an empty string, so notifications still build
     * but show blank labels.
     */
    var alarmNotificationText: String = context?.getString(StringResources.alarm_notification_text) ?: ""
    var alarmSnooze: String = context?.getString(StringResources.alarm_snooze) ?: ""
    var alarmCancel: String = context?.getString(StringResources.alarm_cancel) ?: ""

    // --------------------------------------------------------------------------------
    // WARNING: These properties are specific for notifying the user for the exact alarms permission.
    // --------------------------------------------------------------------------------
    var ex_alarm_perm_title: String? = context?.getString(StringResources.alarm_exact_alarms_dialog_title_text)
    /**
     * Unlike the alarm texts above, these stay null when no context is given, so callers must
     * handle null.
     */
    var ex_alarm_perm_message: String? = context?.getString(StringResources.alarm_exact_alarms_permission_required)
    var ex_alarm_perm_settingsBtnText: String? = context?.getString(StringResources.alarm_settings)
    /**
     * Uses the platform's own cancel label rather than an app string.
     */
    var ex_alarm_perm_cancelBtnText: String? = context?.getString(android.R.string.cancel)

    /**
     * Lists every loaded string, which helps when checking which language resources were picked
     * up.
     */
    override fun toString(): String {
        return "AlarmLanguageStrings(alarmNotificationText='$alarmNotificationText', alarmSnooze='$alarmSnooze', alarmCancel='$alarmCancel', title=$ex_alarm_perm_title, message=$ex_alarm_perm_message, settingsBtnText=$ex_alarm_perm_settingsBtnText, cancelBtnText=$ex_alarm_perm_cancelBtnText)"
    }
}
