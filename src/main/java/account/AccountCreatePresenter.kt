/*
 * Connects an account-creation screen to the shared AccountPresenter: it registers itself as that
 * presenter's view and forwards each of its navigation calls to the bound view, if any.
 */
package account

import androidx.lifecycle.ViewModel
import app.account.AccountPresenter
import app.color.PrimaryColor
import app.mvvm.ViewBoundViewModel
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

class AccountCreatePresenter : ViewBoundViewModel<AccountCreatePresenter.AccountCreateView>(), AccountPresenter.AccountView {

    /**
     * Not assigned here; reading any of these three before something sets them throws.
     */
    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    val accountCreateVM: AccountPresenter by ParentViewModelLazy(this, AccountPresenter::class)

    override fun finish() { withView { finish() } }

    override fun finishTask() { withView { finishTask() } }

    /**
     * withView yields null when no view is bound, so the answer falls back to false.
     */
    override fun isTaskRoot(): Boolean = withView { isTaskRoot() } ?: false

    override fun showHome() { withView { showHome() } }

    override fun loadAccountCreateFragment() { withView { loadAccountCreateFragment() } }

    fun init() {
        // Set before accountCreateVM.init so callbacks made during that init already reach this
        // presenter.
        accountCreateVM.view = this
        accountCreateVM.init()
        withView { bindData(this@AccountCreatePresenter) }
    }

    fun inProgress(value: Boolean) {
        accountCreateVM.showProgress.value = value
    }

    interface AccountCreateView : ViewBoundViewModel.ViewBinderI<AccountCreatePresenter> {
        override fun bindData(viewModel: AccountCreatePresenter)
        fun finish()
        fun finishTask()
        fun isTaskRoot(): Boolean
        fun loadAccountCreateFragment()
        fun showHome()
    }
}
