/*
 * Hosts the forgot-password screen. The fragment inflates its layout and gets a
 * ForgotPasswordViewModel. It then registers itself as that model's view, initialises the model
 * with AuthManager, and places the model in the generated layout binding.
 */
package forgotpassword

import android.os.Bundle
import android.view.View
import app.resources6.AuthManager
import app.binding.FragmentBindingDelegate
import com.renvolia.templateapp.core.aimViewModels
import app.login.almostdone.FragmentForgotPasswordBinding
import app.auth.navigation.LayoutIds.fragment_forgot_password
import app.forgotpassword2.ForgotPasswordViewModel

class ForgotPasswordFragment : BaseViewFragment<ForgotPasswordView>(fragment_forgot_password),
    ForgotPasswordViewModel.ForgotPasswordView {

    private val binding by FragmentBindingDelegate<FragmentForgotPasswordBinding>()
    private val viewModel by aimViewModels<ForgotPasswordViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before init, so the model already holds this fragment as its view when init runs.
        viewModel.view = this
        viewModel.init(AuthManager)
    }

    /**
     * Base-class hook that stores the model in the binding so layout expressions can read it.
     */
    override fun bindData(vm: ForgotPasswordViewModel) {
        binding.viewModel = vm
    }

}
