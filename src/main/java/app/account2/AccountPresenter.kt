/*
 * Forwards finish, finishTask, showHome and isTaskRoot to the attached view, doing nothing or
 * returning false when no view is attached. On init it hides the back button, shows logout and
 * asks the view to load its fragment.
 */
package app.account2

import app.resources6.AuthManager
import app.base.BaseViewModel

class AccountPresenter : BaseViewModel<AccountPresenter.AccountView>() {

    interface AccountView : BaseViewModel.Host<AccountPresenter> {
        override fun showHome()
        override fun isTaskRoot() : Boolean
        override fun finishTask()
        override fun finish()
        fun loadVelmeNexFragment()
    }

    override fun finish() {
        view?.finish()
    }

    override fun finishTask() {
        view?.finishTask()
    }

    override fun showHome() {
        view?.showHome()
    }

    override fun isTaskRoot(): Boolean {
        return view?.isTaskRoot() ?: false
    }

    override fun init() {
        super.init()
        showBackButton.value = false
        showLogout.value = true
        view?.loadVelmeNexFragment()
    }

    /**
     * Ends the task before starting login; inside with, this is AuthManager, so the flag comes
     * from AuthManager itself.
     */
    override fun logout() {
        super.logout()
        finishTask()
        with(AuthManager) {
            startLoginProcess(this.isFinishByLaunchingHome())
        }
    }
}
