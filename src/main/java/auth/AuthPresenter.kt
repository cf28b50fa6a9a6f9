/*
 * Drives an authentication screen: once initialised it asks the attached view to show the password
 * fragment, and it passes finish, task and home calls on to that view.
 */
package auth

import app.base.BaseViewModel

open class AuthPresenter : BaseViewModel<AuthPresenter.AuthView>() {

    interface AuthView : BaseViewModel.Host<AuthPresenter> {
        override fun finish()
        override fun finishTask()
        override fun isTaskRoot(): Boolean
        fun loadPasswordFragment()
        override fun showHome()
    }

    override fun init() {
        super.init()
        view?.loadPasswordFragment()
    }

    override fun finishTask() = view?.finishTask() ?: Unit

    override fun showHome() = view?.showHome() ?: Unit

    override fun finish() = view?.finish() ?: Unit

    /**
     * Gives false when no view is attached, so a detached presenter never reports itself as the
     * task root.
     */
    override fun isTaskRoot() = view?.isTaskRoot() ?: false

}
