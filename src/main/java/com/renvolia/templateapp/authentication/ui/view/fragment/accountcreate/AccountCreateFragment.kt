/*
 * Account creation screen that connects its layout binding to an `AccountCreatePresenter` and
 * gives the flow the almost-done activity class from the auth navigator. When the view is created,
 * it registers itself as the presenter's view and then initialises the presenter with
 * `AuthManager`. `bindData` places the presenter into the binding.
 */
package com.renvolia.templateapp.authentication.ui.view.fragment.accountcreate

import app.auth.navigation.AuthNavigator as AlmostDoneNavigator
import app.resources6.AuthManager
import app.flow.BaseAccountCreateFragment as BaseFragment
import app.authentication.AccountCreateView as AccountCreateBaseView
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import com.renvolia.templateapp.authentication.ui.R
import app.login.almostdone.BaseBindingImpl as FragmentAccountCreateBinding
import app.accountcreate.AccountCreatePresenter as AccountCreateFragmentVM
import com.renvolia.templateapp.core.aimViewModels

class AccountCreateFragment : BaseFragment<AccountCreateBaseView>(R.layout.fragment_account_create), AccountCreateFragmentVM.AccountCreateView {

    private val binding: FragmentAccountCreateBinding by FragmentBindingDelegate()
    private val vm: AccountCreateFragmentVM by aimViewModels()

    /**
     * Evaluated on every access, so it always returns the navigator's current value.
     */
    override val almostDoneActivityClass: Class<*> get() {
        return AlmostDoneNavigator.almostDoneActivityClass
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is attached before `init`, so anything `init` sends back to the view can reach
        // this fragment.
        vm.setView(this)
        vm.init(AuthManager)
    }

    override fun bindData(vm: AccountCreateFragmentVM) {
        // Assigning the presenter lets the binding reach its state and actions.
        binding.viewModel = vm
    }
}
