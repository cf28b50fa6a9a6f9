/*
 * Forwards startup navigation calls to the attached StartupView and, on init, asks the view to
 * load the almost-done fragment. When no view is attached, each call does nothing, and isTaskRoot
 * returns false.
 */
package app.startup2

import app.base.BaseViewModel

class StartupPresenter : BaseViewModel<StartupPresenter.StartupView>() {

    override fun isTaskRoot(): Boolean = view?.isTaskRoot() ?: false

    override fun showHome() = view?.showHome() ?: Unit

    override fun finish() = view?.finish() ?: Unit

    override fun finishTask() = view?.finishTask() ?: Unit

    override fun init() {

        super.init()

        view?.loadAlmostDoneFragment()

    }

    interface StartupView : Host<StartupPresenter> {

        override fun isTaskRoot(): Boolean

        override fun showHome()

        override fun finish()

        override fun finishTask()

        fun loadAlmostDoneFragment()

    }

}
