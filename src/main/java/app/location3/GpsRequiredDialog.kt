/*
 * Shows a non-cancelable alert that keeps the user on screen until GPS is switched on. The
 * positive button opens the system location settings. When the user comes back, onResume finds the
 * GPS provider enabled, dismisses the dialog and calls onGPSEnabled. The negative button reports
 * the user's refusal through onGPSRequiredDialogCancel.
 */
package app.location3

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import app.resources.StringRes

class GpsRequiredDialog(val callback: Callback): DialogFragment() {

    interface Callback {
        fun onGPSEnabled()
        fun onGPSRequiredDialogCancel()
    }

    lateinit var title: String
    lateinit var message: String
    lateinit var settingsBtnText: String
    lateinit var exitBtnText: String

    init {
        // This is set on the fragment as well as on the AlertDialog, so neither back nor an
        // outside touch closes it; closing goes through the buttons or the GPS check in onResume.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Texts are read each time the dialog is built; without an attached context each one falls
        // back to an empty string.
        title = context?.getString(StringRes.gps_required_dialog_title_text) ?: ""
        message = context?.getString(StringRes.gps_required_dialog_error_text) ?: ""
        settingsBtnText =
            context?.getString(StringRes.gps_required_dialog_settings_button_text) ?: ""
        exitBtnText = context?.getString(StringRes.gps_required_dialog_exit_button_text) ?: ""

        return AlertDialog.Builder(
            context,
            android.R.style.Theme_DeviceDefault_Light_Dialog_Alert
        )
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(settingsBtnText) { dialogInterface: DialogInterface?, i: Int ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(exitBtnText) { dialogInterface: DialogInterface?, i: Int ->
                callback.onGPSRequiredDialogCancel()
            }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // nothing to do on dismiss
    }

    /**
     * This runs on first display as well as on each return from the settings screen, so a dialog
     * shown while GPS is already on closes right away.
     */
    override fun onResume() {
        super.onResume()
        // close the dialog once GPS has been enabled
        val service = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (service?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
            dismissAndNotify()
        }
    }

    private fun dismissAndNotify() {
        // Calling dismiss() after the state is saved throws, so it is skipped then; onGPSEnabled
        // is still called either way.
        if (activity != null && !isStateSaved) {
            dismiss()
        }
        callback.onGPSEnabled()
    }

}
