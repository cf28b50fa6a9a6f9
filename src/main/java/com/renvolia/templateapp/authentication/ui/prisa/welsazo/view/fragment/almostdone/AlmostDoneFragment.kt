/*
 * Fragment for the almost-done sign-up step, built on the base sign-up fragment with its layout
 * id. After its view is created it registers itself as the view model's view and initialises the
 * view model with AuthManager. It gets its navigation targets from AlmostDoneNavigator.
 */
package com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.fragment.almostdone

import app.auth.navigation.AuthNavigator as AlmostDoneNavigator
import app.resources9.AlmostDoneLayoutIds as LayoutIds
import app.databinding.AlmostDoneBinding2 as AlmostDoneBinding
import app.resources6.AuthManager
import emailverify2.BaseSignUpFragment as BaseBindingFragment
import almostdone2.AlmostDoneProgressListener as AlmostDoneFragmentParam
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import almostdone.AlmostDoneViewModel as AlmostDoneFragmentVM
import com.renvolia.templateapp.core.aimViewModels

class AlmostDoneFragment :
    BaseBindingFragment<AlmostDoneFragmentParam>(LayoutIds.fragment_welsazo_almost_done),
    AlmostDoneFragmentVM.AlmostDoneView {

    private val viewModel: AlmostDoneFragmentVM by aimViewModels()
    private val binding: AlmostDoneBinding by FragmentBindingDelegate()

    /**
     * Gives the base fragment the email verification activity class, read from the navigator on
     * each call.
     */
    override fun getEmailVerificationActivityClass(): Class<*> =
        AlmostDoneNavigator.emailVerificationActivityClass

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            // The view is set before init runs, so the view model already holds this fragment
            // during init.
            this.view = this@AlmostDoneFragment
            init(AuthManager)
        }
    }

    override fun showPrivacyPrefCenter() {
        AlmostDoneNavigator.showPrivacyPrefCenter()
    }

    override fun bindData(vm: AlmostDoneFragmentVM) {
        binding.viewModel = vm
    }

}
