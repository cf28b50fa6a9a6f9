package app.account

import app.base.BaseViewModel

/**
 * Forwards the task and home navigation calls to the attached view. Every call is a no-op when no
 * view is attached, and isTaskRoot then returns false.
 */
class AccountPresenter : BaseViewModel<AccountView>() {

    interface AccountView : BaseViewModel.Host<AccountPresenter> {

        override fun finish()

        override fun finishTask()

        override fun isTaskRoot(): Boolean

        fun loadAccountCreateFragment()

        override fun showHome()

    }

    override fun init() {
        super.init()

        // The account-create screen is loaded as soon as the presenter starts.
        getView()?.loadAccountCreateFragment()
    }

    override fun isTaskRoot(): Boolean {
        return getView()?.isTaskRoot() ?: false
    }

    override fun showHome() {
        getView()?.showHome()
    }

    override fun finishTask() {
        getView()?.finishTask()
    }

    override fun finish() {
        getView()?.finish()
    }

}
