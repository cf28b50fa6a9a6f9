/*
 * Hosts the forgot-password screen: it inflates fragment_forgot_password, acts as the view its
 * view model talks to, and hands that view model to the data-binding layout.
 */
package com.renvolia.templateapp.authentication.ui.view.fragment.forgotpassword

import com.renvolia.templateapp.authentication.ui.R
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.login.almostdone.FragmentForgotPasswordBinding
import app.forgotpassword2.ForgotPasswordViewModel as ForgotPasswordFragmentVM
import app.ui.base.BaseContentFragment as ForgotPasswordBaseFragment
import forgotpassword.ForgotPasswordView as ForgotPasswordFragmentComponent
import com.renvolia.templateapp.core.aimViewModels
import app.resources6.AuthManager

class ForgotPasswordFragment :
    ForgotPasswordBaseFragment<ForgotPasswordFragmentComponent>(R.layout.fragment_forgot_password),
    ForgotPasswordFragmentVM.ForgotPasswordView {

    private val viewModel: ForgotPasswordFragmentVM by aimViewModels()
    private val binding: FragmentForgotPasswordBinding by FragmentBindingDelegate()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment as the view before init runs, with AuthManager passed in as the
        // dependency.
        viewModel.setView(this)
        viewModel.init(AuthManager)
    }

    override fun bindData(vm: ForgotPasswordFragmentVM) {
        // Lets the layout's binding expressions read from whichever view model the caller
        // supplies.
        binding.viewModel = vm
    }
}
