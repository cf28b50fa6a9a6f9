/*
 * Hosts the account-creation screen. Once its view exists, it registers itself as the presenter's
 * view and then initializes the presenter with AuthManager. bindData puts whichever presenter it
 * is handed onto the layout binding.
 */
package app.authentication

import android.os.Bundle
import android.view.View
import app.accountcreate.AccountCreatePresenter
import app.auth.navigation.AuthNavigator
import app.auth.navigation.LayoutIds
import app.binding.FragmentBindingDelegate
import app.login.almostdone.BaseBindingImpl
import app.resources6.AuthManager
import com.renvolia.templateapp.core.aimViewModels

class AccountCreateFragment : HiltFragmentBase<AccountCreateView>(LayoutIds.fragment_account_create), AccountCreatePresenter.AccountCreateView {

    private val binding by FragmentBindingDelegate<BaseBindingImpl>()
    private val viewModel by aimViewModels<AccountCreatePresenter>()

    override val almostDoneActivityClass: Class<*>
        get() = AuthNavigator.almostDoneActivityClass

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is attached before init, so any view callbacks made during init have a target
        // instead of finding none.
        viewModel.view = this
        viewModel.init(AuthManager)
    }

    /**
     * Exposes the presenter to the layout as its viewModel variable.
     */
    override fun bindData(vm: AccountCreatePresenter) {
        binding.viewModel = vm
    }
}
