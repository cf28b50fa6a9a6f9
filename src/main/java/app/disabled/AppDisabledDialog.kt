package app.disabled

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.ondemand2.argument
import app.resources.StringRes

class AppDisabledDialog(): DialogFragment() {
    /** Kept in the arguments, so a dialog rebuilt by the system after rotation still shows it. */
    private var reason: String? by argument()

    constructor(reason: String?) : this() {
        this.reason = reason
    }

    init {
        // The fragment's flag decides dismissal, so without this the back key would close the
        // dialog despite the builder's setCancelable(false).
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached context, the texts fall back to empty strings.
        val title = context?.getString(StringRes.app_disabled_dialog_title_text) ?: ""
        // A null reason shows an empty message rather than failing.
        val message = reason ?: ""
        val exit = context?.getString(StringRes.app_disabled_dialog_exit_button_text) ?: ""

        return AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setNeutralButton(exit) { _, _ ->
                // Leaving the dialog closes every activity of the app
                activity?.finishAffinity()
            }
            .create()
    }
}
