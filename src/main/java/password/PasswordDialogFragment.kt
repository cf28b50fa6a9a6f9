/*
 * A dialog that asks the user to confirm a password and reports the result to a PasswordListener
 * given through setListener. onCreateDialog builds an AlertDialog whose custom view comes from
 * onCreateDialogView, which inflates a data-bound layout and wires its enter callback. OK and
 * enter both submit the bound password, while the Cancel button or cancelling the dialog reports
 * onCancel. The listener is cleared on dismissal, so it has to be set again each time the dialog
 * is shown.
 */
package password

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ondemand2.argument
import com.renvolia.framework.authentication.provider.firebase.FirebaseLanguageStrings
import com.renvolia.framework.authentication.provider.firebase.LayoutIds
import passworddialog.ConfirmPasswordDialogBinding2 as ConfirmPasswordDialogBinding

class PasswordDialogFragment() : DialogFragment() {

    /** Kept in the arguments, so a dialog rebuilt by the system after a rotation still shows them. */
    private var title: String? by argument()
    private var hint: String? by argument()

    /**
     * The strings go through the argument delegates, so a fragment recreated through the empty
     * constructor reads them back.
     */
    constructor(languageStrings: FirebaseLanguageStrings) : this() {
        title = languageStrings.firebaseConfirmPasswordDialogTitle
        hint = languageStrings.firebaseConfirmPasswordDialogHint
    }

    /**
     * Assigned in onCreateDialogView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ConfirmPasswordDialogBinding

    private var listener: PasswordListener? = null

    interface PasswordListener {
        fun onPasswordSubmitted(password: String)
        fun onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = requireActivity().layoutInflater
        return builder.setTitle(title)
            .setPositiveButton(getString(android.R.string.ok)) { dialog, _ ->
                submitPassword()
            }
            .setNegativeButton(getString(android.R.string.cancel)) { _, _ ->
                listener?.onCancel()
            }
            .setView(onCreateDialogView(inflater, null, null))
            .create()
    }

    fun onCreateDialogView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, LayoutIds.confirm_password_dialog, parent, false
        )
        // Enter submits and then dismisses explicitly, because only the dialog's own buttons close
        // it automatically.
        binding.onEnterCallback = object : EnterListener {
            override fun onEnter() {
                submitPassword()
                dismiss()
            }
        }
        binding.passwordHint = hint
        return binding.root
    }

    private fun submitPassword() {
        // A null bound password is sent as an empty string.
        listener?.onPasswordSubmitted(binding.password ?: "")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the listener means no callback reaches the host after dismissal.
        setListener(null)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel()
    }

    fun setListener(listener: PasswordListener?) {
        this.listener = listener
    }

    interface EnterListener {
        fun onEnter()
    }
}
