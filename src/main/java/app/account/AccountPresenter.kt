/*
 * Presenter for the account screen. On init it asks the attached view to load the account creation
 * fragment, and it forwards navigation and finishing calls to that view.
 */
package app.account

import app.base.BaseViewModel

class AccountPresenter : BaseViewModel<AccountPresenter.AccountView>() {

    interface AccountView : BaseViewModel.Host<AccountPresenter> {

        override fun finish()

        override fun finishTask()

        override fun isTaskRoot(): Boolean

        fun loadAccountCreateFragment()

        override fun showHome()

    }

    override fun init() {
        super.init()

        view?.loadAccountCreateFragment()
    }

    override fun isTaskRoot(): Boolean {
        // With no view attached, the safe call yields null and the result falls back to false.
        return view?.isTaskRoot() ?: false
    }

    override fun showHome() {
        view?.showHome()
    }

    override fun finishTask() {
        view?.finishTask()
    }

    override fun finish() {
        view?.finish()
    }

}
