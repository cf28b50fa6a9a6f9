/*
 * Shows a non-cancelable alert saying exact alarms need permission. Its positive button opens the
 * system exact-alarm settings screen and then dismisses, and its negative button only dismisses.
 * Text passed to the constructor is used as given; otherwise each label falls back to a string
 * resource, or to empty text when there is no context.
 */
package app.resources5

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment

@Suppress("NAME_SHADOWING")
class AlarmPermissionDialog(val title: String? = null,
                            val message: String? = null,
                            val settingsBtnText: String? = null,
                            val cancelBtnText: String? = null) : DialogFragment() {

    /**
     * Back presses and touches outside the dialog cannot close it, so the user has to pick one of
     * the two buttons.
     */
    init {
        isCancelable = false
    }

    override fun onDismiss(dialog: DialogInterface) {}

    override fun onResume() {
        super.onResume()
    }

    // Sends the user to the system screen where exact alarms can be allowed.
    private fun openAlarmSettings(di: DialogInterface, i: Int) {
        val intent = Intent().also {
            it.action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
        }
        startActivity(intent)
        dismiss()
    }

    private fun cancelDialog(di: DialogInterface, i: Int) {
        dismiss()
    }

    /**
     * The exact-alarm settings action that the positive button fires exists only from API level S,
     * hence the annotation on the method that wires it up.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = title ?: context?.run { getString(R.string.alarm_exact_alarms_dialog_title_text) } ?: ""
        val message = message ?: context?.run { getString(R.string.alarm_exact_alarms_permission_required) } ?: ""
        val settingsBtnText = settingsBtnText ?: context?.run { getString(R.string.alarm_settings) } ?: ""
        val cancelBtnText = cancelBtnText ?: context?.run { getString(android.R.string.cancel) } ?: ""
        val builder: AlertDialog.Builder = AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
        return builder
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(settingsBtnText) { di: DialogInterface, i: Int -> openAlarmSettings(di, i) }
                .setNegativeButton(cancelBtnText) { di: DialogInterface, i: Int -> cancelDialog(di, i) }
                .create()
    }
}
