/*
 * Password screen fragment that gives its base class the almost-done, email-verification and
 * forgot-password targets from the auth navigator, and connects a presenter to its data-bound
 * layout. Once the view exists, it registers itself as the presenter's view and then initializes
 * the presenter with the auth manager. The base class calls bindData, which hands the presenter to
 * the binding so the layout reads state from it.
 */
package app.password

import android.os.Bundle
import android.view.View
import app.auth.navigation.AuthNavigator
import app.auth.navigation.LayoutIds
import app.binding.FragmentBindingDelegate
import app.login.almostdone.FragmentPasswordBinding
import app.resources6.AuthManager
import com.renvolia.templateapp.core.aimViewModels
import di.injection.PasswordPresenter

class PasswordFragment : PasswordFragmentBase<ProgressView>(LayoutIds.fragment_password),
    PasswordPresenter.PasswordView {

    override fun getAlmostDoneActivityClass(): Class<*> = AuthNavigator.almostDoneActivityClass
    override fun getEmailVerificationActivityClass(): Class<*> = AuthNavigator.emailVerificationActivityClass
    override fun getForgotPasswordActivityClass(): Class<*> = AuthNavigator.forgotPasswordActivityClass

    private val binding: FragmentPasswordBinding by FragmentBindingDelegate()
    private val viewModel: PasswordPresenter by aimViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setView(this)
        viewModel.init(AuthManager)
    }

    override fun bindData(vm: PasswordPresenter) {
        binding.viewModel = vm
    }

}
