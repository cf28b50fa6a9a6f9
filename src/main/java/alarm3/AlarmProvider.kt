/*
 * Sets up the shared Alarm framework once: init assigns its config with the receiver class, the
 * lifecycle tracker and the localised notification and exact-alarm dialog texts, then caches the
 * first stored alarm.
 */
package alarm3

import android.content.Context
import alarms.AlarmEntry
import app.lifecycle2.ActivityLifecycleTracker
import app.resources5.AlarmLanguageStrings
import com.renvolia.framework.alarm.Alarm
import com.renvolia.framework.alarm.AlarmConfig
import com.renvolia.framework.alarm.AlarmItem
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.receiver.AlarmReceiver

object AlarmProvider {

    /**
     * Holds AlarmItem(0) until init replaces it.
     */
    var alarm: AlarmEntry = AlarmItem(0)

    fun init(strings: Languages.Language.Strings, context: Context?) {
        Alarm.config = AlarmConfig(
            AlarmReceiver::class.java,
            ActivityLifecycleTracker,
            AlarmLanguageStrings(context).apply {
                // Each text falls back to an empty string when the language has no entry for it.
                alarmNotificationText = strings.alarm_notification_text ?: ""
                ex_alarm_perm_title = strings.alarm_exact_alarms_dialog_title_text ?: ""
                ex_alarm_perm_message = strings.alarm_exact_alarms_permission_required ?: ""
                ex_alarm_perm_cancelBtnText = strings.cancel ?: ""
                ex_alarm_perm_settingsBtnText = strings.alarm_exact_alarms_dialog_settings ?: ""
            }
        )

        // Alarms are only read after the config is assigned; a null first entry falls back to
        // AlarmItem(0).
        alarm = Alarm.getAlarms()[0] ?: AlarmItem(0)
    }

    fun clearDown() {

    }
}
