/*
 * Fragment for the combined login and sign-up screen, built on the base login/sign-up fragment
 * with its layout id. It gives the base class the activity classes it opens. After its view is
 * created it registers itself as the view model's view and initialises it with AuthManager.
 */
package com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.fragment.loginsignup

import app.auth.navigation.AuthNavigator as AlmostDoneNavigator
import app.resources9.AlmostDoneLayoutIds as LayoutIds
import proserbinding.FragmentWelsazoLoginSignupBinding as LoginSignupBinding
import app.resources6.AuthManager
import app.auth.ui.BaseLoginSignupFragment as WelsazoBindingFragment
import app.login.ProgressView as LoginSignupFragmentParam
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.home.di.LoginSignUpPresenter as LoginSignupFragmentVM
import com.renvolia.templateapp.core.aimViewModels

class LoginSignupFragment : WelsazoBindingFragment<LoginSignupFragmentParam>(
    LayoutIds.fragment_welsazo_login_signup
), LoginSignupFragmentVM.LoginSignUpView {

    private val viewModel: LoginSignupFragmentVM by aimViewModels()
    private val binding: LoginSignupBinding by FragmentBindingDelegate()

    /**
     * Each activity class property is a getter, so it reads the navigator on every access instead
     * of storing the value.
     */
    override val emailSignUpActivityClass
        get() = AlmostDoneNavigator.accountCreateActivityClass

    override val emailLoginActivityClass
        get() = AlmostDoneNavigator.passwordActivityClass

    override val forgotPasswordActivityClass
        get() = AlmostDoneNavigator.forgotPasswordActivityClass

    override val emailVerificationActivityClass
        get() = AlmostDoneNavigator.emailVerificationActivityClass

    override val almostDoneActivityClass
        get() = AlmostDoneNavigator.almostDoneActivityClass

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            // The view is set before init, so the view model already holds this fragment while
            // init runs.
            this.view = this@LoginSignupFragment
            init(AuthManager)
        }
    }

    /**
     * Hands the view model to the data binding layout as its viewModel variable.
     */
    override fun bindData(vm: LoginSignupFragmentVM) {
        binding.viewModel = vm
    }

}
