/*
 * Connects the child LoginSignupVM to a fragment view and prepares the display data that view
 * binds to. init first wires the child to this object and starts it with the current user. It then
 * fills the login config, link and placeholder lists and image value, and hands itself to the view
 * through bindData. Every other override forwards one child callback to the attached view, and
 * does nothing when no view is attached.
 */
package com.renvolia.templateapp.authentication.ui.viewmodel.fragment.loginsignup

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.login3.LoginSignUpPresenter as LoginSignupVM
import app.user.User as AuthUser
import app.auth2.AuthenticationService as AuthUI

class LoginSignupFragmentVM: BaseViewModel<LoginSignupFragmentVM.LoginSignupFragmentView>(), LoginSignupVM.LoginSignUpView {

    val loginSignUpVM: LoginSignupVM by ChildAIMViewModelLazy(this, LoginSignupVM::class)

    var login: Startup.Login? = null
    var termsOfServicePlaceholders: List<String> = listOf()
    var privacyPolicyPlaceholders: List<String> = listOf()
    var termsOfServiceLink: List<String> = listOf()
    var privacyPolicyLink: List<String> = listOf()
    var loginImageRes: Int? = null

    lateinit var primaryColor: ThemeColor

    lateinit var style: Styles.Style

    lateinit var strings: Languages.Language.Strings


    /**
     * strings must be assigned before this call because the placeholder lists read it; otherwise
     * an UninitializedPropertyAccessException is thrown.
     */
    fun init(authUI: AuthUI) {
        loginSignUpVM.run {
            view = this@LoginSignupFragmentVM
            init(authUI.getUser())
        }

        login = TemplateAppCore.getLoginConfig()
        // A null URL or string becomes an empty string rather than an empty list. So after init
        // each of these four lists holds exactly one element, while before init they are empty.
        termsOfServiceLink = listOf(TemplateAppCore.termsUrl ?: "")
        privacyPolicyLink = listOf(TemplateAppCore.privacyUrl ?: "")
        termsOfServicePlaceholders = listOf(strings.settings_menu_option_terms ?: "")
        privacyPolicyPlaceholders = listOf(strings.settings_menu_option_privacy ?: "")
        loginImageRes = -1

        // Called only after every field above is set, so the view binds complete data.
        view?.bindData(this)

    }

    override fun inProgress(value: Boolean) {
        view?.inProgress(value)
    }

    override fun finish() {
        view?.finish()
    }

    override fun finishTask() {
        view?.finishTask()
    }

    override fun showAlmostDone(user: AuthUser) {
        view?.showAlmostDone(user)
    }

    override fun showEmailSignUp(email: String?) {
        view?.showEmailSignUp(email)
    }

    override fun showEmailLogin(email: String?) {
        view?.showEmailLogin(email)
    }

    override fun showWaitingForEmailLink() {
    }

    override fun showEmailVerificationPage() {
        view?.showEmailVerificationPage()
    }

    override fun showForgotPassword() {
        view?.showForgotPassword()
    }

    override fun showHome() {
        view?.showHome()
    }

    interface LoginSignupFragmentView: BaseViewModel.BaseViewI<LoginSignupFragmentVM> {
        override fun bindData(viewModel: LoginSignupFragmentVM)
        fun finish()
        fun finishTask()
        fun showHome()
        fun inProgress(value: Boolean)
        fun showAlmostDone(user: AuthUser)
        fun showEmailVerificationPage()
        fun showEmailSignUp(email: String?)
        fun showEmailLogin(email: String?)
        fun showForgotPassword()
    }

}
