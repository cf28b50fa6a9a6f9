/*
 * A debug page that shows a passcode login form. onCreateView inflates the data-bound layout,
 * obtains a PasscodeViewModel scoped to this fragment, registers itself as that model's view and
 * starts it. The model then reports back through the PasscodeView callbacks: a failure shows a
 * short toast, and a success is forwarded to the parent fragment only when that parent implements
 * LoginResultListener.
 */
package app.login6

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding3.LoginDialogBinding
import app.passcode.PasscodeViewModel
import app.res.ids.DebugManager
import app.res.ids.LayoutIds
import app.res.ids.StringResources
import debug2.DebugPage

class LoginDialogFragment: Fragment(), PasscodeViewModel.PasscodeView, DebugPage {

    // region Override Properties
    override val title: String
        get() = DebugManager.context?.getString(StringResources.debug_dialog_login_title) ?: ""
    // endregion

    // region Assigned Properties
    private lateinit var binding: LoginDialogBinding
    private lateinit var viewModel: PasscodeViewModel
    // endregion

    // region Fragment
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_dialog_login, parent, false)

        // Scoping to this fragment means the same view model instance is returned across
        // configuration changes of this fragment.
        viewModel = ViewModelProvider(this).get(PasscodeViewModel::class.java)
        // binding is assigned above before setView and init, so a bindData callback made during
        // init finds it ready.
        viewModel.setView(this)
        viewModel.init()

        // Without a lifecycle owner, LiveData in the bound view model would not update the layout.
        binding.lifecycleOwner = this
        return binding.root
    }
    // endregion

    // region PasscodeView
    override fun bindData(vm: PasscodeViewModel) { binding.viewModel = vm }
    override fun loginFailed() { Toast.makeText(context, StringResources.debug_login_incorrect_password, Toast.LENGTH_SHORT).show() }

    /**
     * Also passed up to parent if it implements [LoginResultListener]
     */
    override fun loginSuccess() {
        (parentFragment as? LoginResultListener)?.loginSuccess()
    }
    // endregion
}
