/*
 * Hosts the login and sign-up screen. The fragment registers itself as the LoginSignUpPresenter's
 * view and initialises the presenter with AuthManager. Its overrides give the presenter the
 * activity classes to open for email login, sign-up, email verification, the almost-done step and
 * password reset, all taken from AuthNavigator. bindData passes the presenter into the layout
 * binding.
 */
package app.login

import app.resources6.AuthManager
import android.os.Bundle
import android.view.View
import com.renvolia.templateapp.core.aimViewModels
import app.binding.FragmentBindingDelegate
import app.home.di.LoginSignUpPresenter
import app.auth.navigation.AuthNavigator
import welsazo.R
import proserbinding.FragmentWelsazoLoginSignupBinding

class LoginSignupFragment : BaseHiltFragment<ProgressView>(R.layout.fragment_welsazo_login_signup), LoginSignUpPresenter.LoginSignUpView {

    private val viewModel: LoginSignUpPresenter by aimViewModels({ this })
    private val binding: FragmentWelsazoLoginSignupBinding by FragmentBindingDelegate()

    override val emailLoginActivityClass: Class<*>
        get() = AuthNavigator.passwordActivityClass
    override val emailSignUpActivityClass: Class<*>
        get() = AuthNavigator.accountCreateActivityClass
    override val emailVerificationActivityClass: Class<*>
        get() = AuthNavigator.emailVerificationActivityClass
    override val almostDoneActivityClass: Class<*>
        get() = AuthNavigator.almostDoneActivityClass
    override val forgotPasswordActivityClass: Class<*>
        get() = AuthNavigator.forgotPasswordActivityClass

    override fun bindData(vm: LoginSignUpPresenter) {
        binding.setViewModel(vm)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is assigned before init, so the presenter already has its view when init runs.
        viewModel.view = this

        viewModel.init(AuthManager)
    }
}
