/*
 * Login view model that forwards finish, finishTask, showHome and isTaskRoot to its attached
 * LoginView, and does nothing when no view is attached.
 */
package login

import app.base.BaseViewModel

open class LoginPresenter : BaseViewModel<LoginPresenter.LoginView>() {

    interface LoginView : BaseViewModel.Host<LoginPresenter> {
        override fun finish()
        override fun finishTask()
        override fun isTaskRoot(): Boolean
        override fun showHome()
        fun loadForgotPasswordFragment()
    }

    override fun finish() {
        view?.finish()
    }

    override fun finishTask() {
        view?.finishTask()
    }

    override fun init() {
        super.init()
        // Runs after the base init, so the forgot-password screen is requested at initialisation.
        view?.loadForgotPasswordFragment()
    }

    /**
     * With no view attached, this returns false rather than null.
     */
    override fun isTaskRoot(): Boolean = view?.isTaskRoot() ?: false

    override fun showHome() {
        view?.showHome()
    }

}
