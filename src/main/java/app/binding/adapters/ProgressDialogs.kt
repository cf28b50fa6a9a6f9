/*
 * Builds a dialog from the progress_dialog layout that cannot be cancelled and shows either the
 * given text or the default progress string.
 */
package app.binding.adapters

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.TextView
import app.binding.LayoutIds
import app.binding.StringResources
import app.binding.ViewIds

class ProgressDialogs {

    companion object {

        /**
         * The dialog is returned but not shown; the caller must call show() and later dismiss()
         * it, because setCancelable(false) blocks closing it by back press or outside touch.
         */
        fun dialog(context: Context, progressText: String? = null): Dialog {
            val dialog = Dialog(context)
            val layout = LayoutInflater.from(context).inflate(LayoutIds.progress_dialog, null)
            layout?.apply {
                layout.findViewById<TextView>(ViewIds.txtViewProgress)?.text =
                    progressText ?: context.getString(StringResources.progress_dialog_progress_text)
                dialog.setContentView(layout)
                dialog.setCancelable(false)
                // A transparent window background leaves only the inflated layout visible.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            return dialog
        }
    }
}
