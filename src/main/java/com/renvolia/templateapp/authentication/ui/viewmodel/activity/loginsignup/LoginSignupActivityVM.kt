/*
 * Hosts a child login presenter as its fragment host, relays its navigation callbacks to the
 * activity view, and decides where a skipped login leads. init links and starts the child, caches
 * whether login is required, then binds this model to the view. onSkipSelected logs a skip event
 * before choosing between closing the task and showing home.
 */
package com.renvolia.templateapp.authentication.ui.viewmodel.activity.loginsignup

import base.BaseViewModel
import app.login7.LoginHost as LoginSignUpVM
import androidx.lifecycle.ViewModel
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

class LoginSignupActivityVM : BaseViewModel<LoginSignupActivityVM.View>(), LoginSignUpVM.LoginFragmentHost {

    interface View : BaseView {
        override fun bindData(viewModel: ViewModel)
        fun loadLoginSignUpFragment()
        fun isTaskRoot(): Boolean
        fun finishTask()
        fun finish()
        fun showHome()
    }

    private val loginSignUpVMLazy = ChildAIMViewModelLazy(this, LoginSignUpVM::class)
    val loginSignUpVM: LoginSignUpVM
        get() = loginSignUpVMLazy.value

    /**
     * Stays false until init copies the value from TemplateAppCore.
     */
    var loginRequired: Boolean = false
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    fun showProgress(state: Boolean) {
        loginSignUpVM.showProgress.value = state
    }

    fun init() {
        loginSignUpVM.view = this
        loginSignUpVM.init()
        // This is read before bindData so the bound view sees the current requirement.
        loginRequired = TemplateAppCore.isLoginRequired()
        getView()?.bindData(this)
    }

    override fun loadLoginSignUpFragment() {
        getView()?.loadLoginSignUpFragment()
    }

    override fun isTaskRoot() = getView()?.isTaskRoot() ?: false

    override fun finishTask() {
        getView()?.finishTask()
    }

    override fun finish() {
        getView()?.finish()
    }

    override fun showHome() {
        getView()?.showHome()
    }

    //region user actions

    fun onSkipSelected() {
        AnalyticsRepo.sendAnalyticEvent(AIMAnalyticEvent(AnalyticsRepo.TemplateAppEventType.LOGIN_SKIP))
        // The task is closed when the station's login visibility is LOCKED or WHEN_LOGGED_IN. Any
        // other value shows home instead, as does having no current station at all, since the safe
        // call then yields null and matches neither value.
        if (TemplateAppCore.currentStation?.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED
            || TemplateAppCore.currentStation?.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_IN
        ) {
            finishTask()
        } else {
            showHome()
        }
    }

    //endregion
}
