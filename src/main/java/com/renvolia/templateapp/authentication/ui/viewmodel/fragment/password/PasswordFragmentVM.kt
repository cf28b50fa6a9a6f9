/*
 * The password step's view model, which keeps the form state in the child passwordVM and passes
 * that child's callbacks on to the attached PasswordFragmentView. init must run once a view is
 * attached. It makes this object the child's listener, hands the child the user from authUI and a
 * validator closure, then binds data to the view. Each time the validator runs, it checks the
 * child's current password and writes or clears the child's passwordError before returning the
 * result.
 */
package com.renvolia.templateapp.authentication.ui.viewmodel.fragment.password

import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import app.login4.EmailLoginPresenter as PasswordViewModel
import app.color.PrimaryColor as ThemeColor
import base.BaseViewModel
import app.auth.navigation.AuthNavigator as Validators
import app.user.User as AuthUser
import app.auth2.AuthenticationService as AuthUI

class PasswordFragmentVM : BaseViewModel<PasswordFragmentVM.PasswordFragmentView>(), PasswordViewModel.EmailLoginView {

    /**
     * The screen implements this contract; it takes the navigation and progress calls that come
     * from the child view model.
     */
    interface PasswordFragmentView : BaseViewModel.BaseViewI<PasswordFragmentVM> {
        override fun bindData(viewModel: PasswordFragmentVM)
        fun showEmailVerificationPage(user: AuthUser?)
        fun showForgotPassword()
        fun showHome()
        fun showAlmostDone(user: AuthUser?)
        fun finish()
        fun finishTask()

        fun inProgress(value: Boolean)
    }

    /////////////////////////////
    ////////// properties ///////
    /////////////////////////////

    lateinit var primaryColor: ThemeColor

    lateinit var strings: Languages.Language.Strings

    lateinit var style: Styles.Style

    ///////////////////////////////
    ////////// view model /////////
    ///////////////////////////////

    val passwordVM by ChildAIMViewModelLazy(this, PasswordViewModel::class)

    /////////////////////////////
    ////////// validation ///////
    /////////////////////////////

    /// form validation
    private val customFormValidator: () -> Boolean = {
        validatePassword(passwordVM.password.value)
    }

    /////////////////////////////
    ////////// listener /////////
    /////////////////////////////

    override fun showEmailVerificationPage(user: AuthUser?) = view?.showEmailVerificationPage(user) ?: Unit

    /**
     * Each callback passes the call on to the view when one is attached; if view is null, the
     * elvis operator returns Unit and nothing happens.
     */
    override fun showForgotPassword() = view?.showForgotPassword() ?: Unit

    override fun showHome() = view?.showHome() ?: Unit

    override fun finish() = view?.finish() ?: Unit
    override fun finishTask() = view?.finishTask() ?: Unit

    override fun inProgress(value: Boolean) {
        view?.inProgress(value)
    }

    override fun showAlmostDone(user: AuthUser?) = view?.showAlmostDone(user) ?: Unit

    /**
     * Custom validation helper methods
     */

    // validate the password
    private fun validatePassword(password: String?): Boolean {
        // If the password is rejected, the validator's text is set on passwordError and false is
        // returned, so the child sees the form as invalid.
        if (!Validators.passwordValidator.isValid(password)) {
            passwordVM.passwordError.value = Validators.passwordValidator.passwordInvalidText
            return false
        }

        // Clearing the error here removes an earlier message once the password becomes valid.
        passwordVM.passwordError.value = null
        return true
    }

    /////////////////////////
    ////////// init /////////
    /////////////////////////

    fun init(authUI: AuthUI) {
        // init view model
        passwordVM.view = this
        // The line above sets view before this call so that callbacks fired during init reach this
        // object. The validator lambda reads passwordVM.password each time it is called, so it
        // always checks the current input.
        passwordVM.init(user = authUI.getUser(), formValidator = customFormValidator)

        // bind data
        view?.bindData(this)

    }
}
