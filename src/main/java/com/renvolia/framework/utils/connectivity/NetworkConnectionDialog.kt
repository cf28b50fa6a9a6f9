/*
 * Shows a non-cancelable alert while there is no connection, with a button that opens the system
 * wireless settings and one that calls finishAffinity. It listens to NetworkMonitor from the
 * moment the dialog is built until it is dismissed. When onConnected arrives, or onResume finds
 * the activity connected, it dismisses itself and then tells the optional ConnectionCallback.
 */
package com.renvolia.framework.utils.connectivity

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import app.resources.StringRes
import com.renvolia.framework.base.util.connectivity.NetworkType
import connectivity.ConnectivityCallback

class NetworkConnectionDialog(val callback: ConnectionCallback? = null) : DialogFragment(),
    ConnectivityCallback {

    lateinit var title: String

    lateinit var message: String

    lateinit var settingsBtnText: String

    lateinit var exitBtnText: String

    init {
        // Back presses and outside taps cannot close it; it goes away only through
        // notifyConnectionEstablished or the exit button.
        isCancelable = false
        // The callback cannot go in the arguments, so the same instance is kept through a rotation;
        // one rebuilt after the process was ended has none.
        retainInstance = true
    }

    override fun onResume() {
        super.onResume()

        // re-check connection status
        if (activity?.isConnected() == true) notifyConnectionEstablished()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This pairs with the removal in onDismiss; addConnectivityCallback skips an instance
        // already listed, so building the dialog again after a rotation does not register it
        // twice.
        NetworkMonitor.addConnectivityCallback(this)
        title = context?.getString(StringRes.connectivity_dialog_title_text) ?: ""
        message = context?.getString(StringRes.connectivity_dialog_error_text) ?: ""
        settingsBtnText = context?.getString(StringRes.connectivity_dialog_settings_button_text) ?: ""
        exitBtnText = context?.getString(StringRes.connectivity_dialog_exit_button_text) ?: ""


        val alertDialog = AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(settingsBtnText, null)
            .setNegativeButton(exitBtnText) { _, _ ->
                activity?.finishAffinity()
            }.create()
        alertDialog.setOnShowListener {
            // getButton has no button until the dialog exists and is shown, hence the show
            // listener.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            }
        }
        return alertDialog
    }

    override fun onConnected(connectionType: NetworkType) {
        notifyConnectionEstablished()
    }

    override fun onDisconnected() {}

    override fun onDismiss(dialog: DialogInterface) {
        NetworkMonitor.removeConnectivityCallback(this)
        super.onDismiss(dialog)
    }

    private fun notifyConnectionEstablished() {
        // dismiss after onSaveInstanceState would throw, so it is skipped then, but the callback
        // still fires and the dialog stays up.
        if (activity != null && !isStateSaved) {
            dismiss()
        }
        callback?.connectionEstablished()
    }

    interface ConnectionCallback {
        fun connectionEstablished()
    }
}
