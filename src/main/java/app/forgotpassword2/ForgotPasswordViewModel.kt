/*
 * Relays password-reset results to a screen: the shared PasswordResetViewModel reports through the
 * PasswordResetView callbacks, and each one is passed on to the bound ForgotPasswordView. While no
 * view is bound, each callback is dropped. init must run after a view is attached, because it ends
 * by binding data to that view.
 */
package app.forgotpassword2

import app.auth2.AuthenticationService
import app.color.PrimaryColor
import app.forgotpassword.logic.PasswordResetViewModel
import app.forgotpassword.logic.PasswordResetViewModel.PasswordResetView
import app.mvvm.ViewBoundViewModel
import app.mvvm.ViewBoundViewModel.ViewBinder
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

class ForgotPasswordViewModel : ViewBoundViewModel<ForgotPasswordViewModel.ForgotPasswordView>(),
    PasswordResetView {

    interface ForgotPasswordView : ViewBinderI<ForgotPasswordViewModel> {
        fun finish()
        fun finishTask()
        fun inProgress(value: Boolean)
        fun showHome()
    }

    override fun finish() {
        view?.finish()
    }

    override fun finishTask() {
        view?.finishTask()
    }

    override fun inProgress(value: Boolean) {
        view?.inProgress(value)
    }

    override fun showHome() {
        view?.showHome()
    }

    val forgotPasswordVM: PasswordResetViewModel by ParentViewModelLazy(this, PasswordResetViewModel::class)

    /** Sets the strings */
    lateinit var strings: Languages.Language.Strings

    /** Sets the style */
    lateinit var style: Styles.Style

    /** Sets the primary color */
    lateinit var primaryColor: PrimaryColor

    fun init(
        authUI: AuthenticationService
    ) {
        // This is set before init so that any callback the reset model raises while initialising
        // already reaches this object.
        forgotPasswordVM.view = this
        forgotPasswordVM.init(authUI.getUser())

        // If no view is bound yet, this step is skipped.
        view?.bindData(this)
    }
}
