/*
 * Hosts the login/signup screen: it inflates fragment_login_signup, registers itself as its view
 * model's view, and binds that view model into the layout. The five Class properties fill in the
 * activity targets the base fragment declares by forwarding to the navigator object, and each
 * getter reads the navigator on every access rather than storing a copy.
 */
package com.renvolia.templateapp.authentication.ui.view.fragment.loginsignup

import app.auth.navigation.AuthNavigator as AlmostDoneNavigator
import app.auth.ui.BaseLoginSignupFragment as LoginSignupBaseFragment
import app.auth.ui.AuthProgressListener as LoginSignupFragmentComponent
import authui.R
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.login.almostdone.FragmentLoginSignupBinding
import com.renvolia.templateapp.authentication.ui.viewmodel.fragment.loginsignup.LoginSignupFragmentVM
import com.renvolia.templateapp.core.aimViewModels
import app.resources6.AuthManager

class LoginSignupFragment :
    LoginSignupBaseFragment<LoginSignupFragmentComponent>(R.layout.fragment_login_signup),
    LoginSignupFragmentVM.LoginSignupFragmentView {

    private val viewModel: LoginSignupFragmentVM by aimViewModels()
    private val binding: FragmentLoginSignupBinding by FragmentBindingDelegate()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches this fragment as the view before init is called with AuthManager.
        viewModel.setView(this)
        viewModel.init(AuthManager)
    }

    override fun bindData(vm: LoginSignupFragmentVM) {
        binding.viewModel = vm
    }

    override val almostDoneActivityClass: Class<*>
        get() = AlmostDoneNavigator.almostDoneActivityClass

    override val emailVerificationActivityClass: Class<*>
        get() = AlmostDoneNavigator.emailVerificationActivityClass

    /**
     * Sign-up maps to the navigator's account-create activity, not to a property with a matching
     * name.
     */
    override val emailSignUpActivityClass: Class<*>
        get() = AlmostDoneNavigator.accountCreateActivityClass

    /**
     * Email login maps to the navigator's password activity.
     */
    override val emailLoginActivityClass: Class<*>
        get() = AlmostDoneNavigator.passwordActivityClass

    override val forgotPasswordActivityClass: Class<*>
        get() = AlmostDoneNavigator.forgotPasswordActivityClass
}
