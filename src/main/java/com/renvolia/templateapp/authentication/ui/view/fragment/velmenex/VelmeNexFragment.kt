/*
 * Inflates the email-verification layout and attaches a presenter to it. The fragment registers
 * itself as the presenter's view and then initialises the presenter with AuthManager. bindData
 * hands that presenter to the layout binding.
 */
package com.renvolia.templateapp.authentication.ui.view.fragment.velmenex

import com.renvolia.templateapp.authentication.ui.R
import app.login.almostdone.VelmeNexBinding2 as FragmentVelmeNexBinding
import app.resources6.AuthManager
import emailverify.HiltEmailVerificationFragment as BaseFragment
import emailverify.VerificationView
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.velmenex.VelmeNexPresenter as VelmeNexFragmentVM
import app.velmenex.VelmeNexPresenter.VelmeNexView as VelmeNexFragmentView
import com.renvolia.templateapp.core.aimViewModels

/**
 * A screen that binds VelmeNexFragmentVM to its layout and acts as that view model's
 * VelmeNexFragmentView.
 */
class VelmeNexFragment : BaseFragment<VerificationView>(R.layout.fragment_email_verif), VelmeNexFragmentView {

    private val binding: FragmentVelmeNexBinding by FragmentBindingDelegate()

    private val viewModel by aimViewModels<VelmeNexFragmentVM>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached first so the presenter holds this fragment before init receives
        // AuthManager.
        viewModel.setView(this)
        viewModel.init(AuthManager)
    }

    /**
     * Bridges the presenter to the binding through setViewModel and returns its result.
     */
    override fun bindData(vm: VelmeNexFragmentVM) = binding.setViewModel(vm)

}
