/*
 * Screen-level view model that sits between a bound view and the parent LoginSignUpViewModel. It
 * registers itself as that model's view and relays each navigation and progress call to its own
 * view. It also exposes the login config and the terms and privacy links for data binding. init
 * must run after style, primaryColor and strings are assigned, and the view must be attached
 * before init for bindData to reach it.
 */
package app.home.di

import androidx.lifecycle.ViewModel
import app.auth2.AuthenticationService
import app.color.PrimaryColor
import app.login3.LoginSignUpPresenter as LoginSignUpViewModel
import app.mvvm.ViewBoundViewModel
import app.user.User
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

class LoginSignUpPresenter :
    ViewBoundViewModel<LoginSignUpPresenter.LoginSignUpView>() ,
    LoginSignUpViewModel.LoginSignUpView {

    // region variables
    val loginSignUpVM : LoginSignUpViewModel by ParentViewModelLazy(this, LoginSignUpViewModel::class)

    lateinit var style : Styles.Style
    lateinit var primaryColor : PrimaryColor
    lateinit var strings : Languages.Language.Strings
    var loginImageRes : Int? = null

    var login : Startup.Login? = null
    var termsOfServicePlaceholders: List<String> = ArrayList()
    var privacyPolicyPlaceholders: List<String> = ArrayList()
    var termsOfServiceLink: List<String> = ArrayList()
    var privacyPolicyLink: List<String> = ArrayList()
    // endregion

    // region init and binding
    fun init(authUI: AuthenticationService) {
        // Registered before loginSignUpVM.init so any view calls that init makes already reach
        // this presenter.
        loginSignUpVM.view = this
        loginSignUpVM.init(authUI.getUser())

        login = TemplateAppCore.loginConfig
        // Each link and placeholder list holds exactly one entry; a missing URL or string becomes
        // an empty string rather than null.
        termsOfServiceLink = ArrayList<String>().apply { add(TemplateAppCore.termsUrl ?: "") }
        privacyPolicyLink = ArrayList<String>().apply { add(TemplateAppCore.privacyUrl ?: "") }
        // Reading strings here throws UninitializedPropertyAccessException if it was not assigned
        // before init.
        termsOfServicePlaceholders = ArrayList<String>().apply { add(strings.settings_menu_option_terms ?: "") }
        privacyPolicyPlaceholders = ArrayList<String>().apply { add(strings.settings_menu_option_privacy ?: "") }
        loginImageRes = -1

        // With no view attached, bindData is skipped, and nothing else in this class calls it
        // again later.
        view?.bindData(this)
    }
    // endregion

    // region interfaces
    interface LoginSignUpView : ViewBoundViewModel.ViewBinderI<LoginSignUpPresenter> {
        override fun bindData(vm: LoginSignUpPresenter)

        fun finish()

        fun finishTask()

        fun inProgress(value: Boolean)

        fun showAlmostDone(user: User)

        fun showEmailLogin(email: String?)

        fun showEmailSignUp(email: String?)

        fun showEmailVerificationPage()

        fun showForgotPassword()

        fun showHome()
    }

    /**
     * These overrides forward to the attached view and are silently dropped while view is null.
     */
    override fun showHome() {
        view?.showHome()
    }

    override fun showAlmostDone(user: User) {
        view?.showAlmostDone(user)
    }

    override fun inProgress(value: Boolean) {
        view?.inProgress(value)
    }

    override fun showWaitingForEmailLink() {
    }

    override fun finish() {
        view?.finish()
    }

    override fun finishTask() {
        view?.finishTask()
    }

    override fun showEmailSignUp(email: String?) {
        view?.showEmailSignUp(email)
    }

    override fun showEmailLogin(email: String?) {
        view?.showEmailLogin(email)
    }

    override fun showEmailVerificationPage() {
        view?.showEmailVerificationPage()
    }

    override fun showForgotPassword() {
        view?.showForgotPassword()
    }
    // endregion
}
