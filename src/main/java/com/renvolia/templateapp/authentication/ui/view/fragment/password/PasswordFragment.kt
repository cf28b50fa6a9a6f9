/*
 * Shows the password step of authentication as a fragment whose layout is bound through
 * FragmentPasswordBinding and whose presenter comes from aimViewModels. Once the view exists, the
 * fragment registers itself as the presenter's view and starts the presenter with AuthManager.
 * bindData puts the presenter into the binding, and the three getters return activity classes
 * taken from AlmostDoneNavigator.
 */
package com.renvolia.templateapp.authentication.ui.view.fragment.password

import app.auth.navigation.AuthNavigator as AlmostDoneNavigator
import app.resources9.AlmostDoneLayoutIds as Layouts
import app.resources6.AuthManager
import app.login.almostdone.FragmentPasswordBinding
import app.auth.ui2.BaseAuthFragment as BaseFragment
import app.password.ProgressView as PasswordFragmentParam
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import di.injection.PasswordPresenter as PasswordFragmentVM
import com.renvolia.templateapp.core.aimViewModels

class PasswordFragment : BaseFragment<PasswordFragmentParam>(Layouts.fragment_password), PasswordFragmentVM.PasswordView {

    private val binding by FragmentBindingDelegate<FragmentPasswordBinding>()

    private val viewModel by aimViewModels<PasswordFragmentVM>()

    override fun bindData(vm: PasswordFragmentVM) {
        // The layout reads the presenter through its viewModel variable.
        binding.viewModel = vm
    }

    override fun getAlmostDoneActivityClass(): Class<*> {
        return AlmostDoneNavigator.almostDoneActivityClass
    }

    override fun getEmailVerificationActivityClass(): Class<*> {
        return AlmostDoneNavigator.emailVerificationActivityClass
    }

    override fun getForgotPasswordActivityClass(): Class<*> {
        return AlmostDoneNavigator.forgotPasswordActivityClass
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is assigned before init so the presenter already has its view while
        // initialising.
        viewModel.view = this
        viewModel.init(
            AuthManager
        )
    }
}
