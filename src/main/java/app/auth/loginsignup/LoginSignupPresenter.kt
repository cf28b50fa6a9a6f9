/*
 * Connects a login/signup screen to a parent LoginHost view model and forwards most navigation
 * requests to the bound view. When no view is bound, those calls do nothing, and isTaskRoot
 * reports false. init ties the presenter to the host, reads whether login is required and binds
 * the view. onSkipSelected logs an analytics event and then picks the exit path from the current
 * station's login visibility.
 */
package app.auth.loginsignup

import androidx.lifecycle.ViewModel
import app.login7.LoginHost
import app.mvvm.ViewBoundViewModel
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

class LoginSignupPresenter : ViewBoundViewModel<LoginSignupPresenter.LoginSignupView>(),
    LoginHost.LoginFragmentHost {

    /**
     * Resolved on first access through ParentViewModelLazy, and init is the first place this class
     * touches it.
     */
    val loginSignUpVM: LoginHost by ParentViewModelLazy(this, LoginHost::class)
    var loginRequired = false

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    override fun finish() {
        view?.finish()
    }

    override fun finishTask() {
        view?.finishTask()
    }

    /**
     * Registers this presenter as the host's view before calling the host's init, and binds the
     * view last so bindData sees the updated loginRequired.
     */
    fun init() {
        loginSignUpVM.view = this
        loginSignUpVM.init()
        loginRequired = TemplateAppCore.isLoginRequired()
        view?.bindData(this)
    }

    override fun isTaskRoot(): Boolean {
        // A null view counts as not being the task root.
        return view?.isTaskRoot() ?: false
    }

    override fun loadLoginSignUpFragment() {
        view?.loadLoginSignUpFragment()
    }

    fun onSkipSelected() {
        // Analytics - user has skipped login
        AnalyticsRepo.sendAnalyticEvent(
            AIMAnalyticEvent(
                AnalyticsRepo.TemplateAppEventType.LOGIN_SKIP
            )
        )
        // LOCKED or WHEN_LOGGED_IN ends the whole task; any other value goes home. When
        // currentStation is null, both comparisons are false, so the user goes home.
        if (TemplateAppCore.currentStation?.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED
            ||
            TemplateAppCore.currentStation?.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_IN
        ) {
            finishTask()
        } else {
            showHome()
        }
    }

    override fun showHome() {
        view?.showHome()
    }

    fun showProgress(show: Boolean) {
        // Progress state lives on the host view model, not on this presenter.
        loginSignUpVM.showProgress.value = show
    }

    interface LoginSignupView: ViewBoundViewModel.ViewBinderI<LoginSignupPresenter> {

        override fun bindData(vm: LoginSignupPresenter)
        fun finish() // Tell the activity to finish
        fun finishTask() // Should be used when the login activity comes from a station
        fun isTaskRoot(): Boolean
        fun loadLoginSignUpFragment()
        fun showHome()
    }
}
