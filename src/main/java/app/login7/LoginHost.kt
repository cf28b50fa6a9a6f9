package app.login7

import app.base.BaseViewModel

/**
 * View model for the Activity hosting the login/signup fragment, which implements [LoginFragmentHost]
 */
open class LoginHost : BaseViewModel<LoginHost.LoginFragmentHost>() {

    /**
     * The hosting Activity implements this so the view model can load the login/signup fragment
     * and route navigation back to it.
     */
    interface LoginFragmentHost : BaseViewModel.Host<LoginHost> {

        /**
         * Load the login/signup fragment
         */
        fun loadLoginSignUpFragment()

        /**
         * Is the current task the root task?
         */
        override fun isTaskRoot(): Boolean

        /**
         * Show the home page
         */
        override fun showHome()

        /**
         * Finish
         */
        override fun finish()

        /**
         * Finish task
         */
        override fun finishTask()

    }

    /* BaseViewModel implementation */

    override fun isTaskRoot(): Boolean = view?.isTaskRoot() ?: false

    /**
     * Each forwarding call does nothing when no view is attached.
     */
    override fun finishTask() {
        view?.finishTask()
    }

    override fun finish() {
        view?.finish()
    }

    override fun showHome() {
        view?.showHome()
    }

    override fun init() {
        super.init()
        // Runs after super.init(), and is skipped when no view is attached.
        view?.loadLoginSignUpFragment()
    }
}
