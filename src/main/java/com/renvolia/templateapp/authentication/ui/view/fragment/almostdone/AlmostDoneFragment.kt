/*
 * Inflates the almost-done layout for a sign-up flow and attaches a presenter to it. On view
 * creation the fragment registers itself as the presenter's view and then initialises the
 * presenter with AuthManager. bindData hands that presenter to the layout binding.
 */
package com.renvolia.templateapp.authentication.ui.view.fragment.almostdone

import app.auth.navigation.AuthNavigator as AlmostDoneNavigator
import com.renvolia.templateapp.authentication.ui.R
import app.login.almostdone.AlmostDoneBinding2 as FragmentAlmostDoneBinding
import app.resources6.AuthManager
import emailverify2.BaseSignUpFragment as BaseFragment
import app.authentication.ui.LoadingView
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.almostdone.AlmostDonePresenter as AlmostDoneFragmentVM
import app.almostdone.AlmostDonePresenter.AlmostDoneView
import com.renvolia.templateapp.core.aimViewModels

class AlmostDoneFragment : BaseFragment<LoadingView>(R.layout.fragment_almost_done), AlmostDoneView {

    private val binding: FragmentAlmostDoneBinding by FragmentBindingDelegate()

    private val viewModel by aimViewModels<AlmostDoneFragmentVM>()

    /**
     * Takes the email-verification activity class from the auth navigator instead of naming an
     * activity here.
     */
    override fun getEmailVerificationActivityClass(): Class<*> =
        AlmostDoneNavigator.emailVerificationActivityClass

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setView runs before init, so the presenter already holds this fragment when init
        // receives AuthManager.
        viewModel.setView(this)
        viewModel.init(AuthManager)
    }

    /**
     * Passes the presenter to the binding's setViewModel and returns that call's result.
     */
    override fun bindData(vm: AlmostDoneFragmentVM) = binding.setViewModel(vm)

}
