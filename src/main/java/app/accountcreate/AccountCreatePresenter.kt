/*
 * Exposes sign-up form handling to a screen by wrapping the CreateAccountPresenter obtained
 * through ParentViewModelLazy. init registers this presenter as that model's view, seeds it with
 * the authenticated user and email, hands over the form check, and then binds the screen. The
 * model's callbacks for progress, finishing, the almost-done step and the home screen are passed
 * on to the bound view and dropped when no view is attached. Call init before relying on the
 * validity check or on emailAvailable.
 */
package app.accountcreate

import androidx.lifecycle.ViewModel
import app.auth.navigation.AuthNavigator
import app.auth2.AuthenticationService
import app.color.PrimaryColor
import app.logging3.debug
import app.mvvm.ViewBoundViewModel
import app.signup.CreateAccountPresenter
import app.user.User
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

class AccountCreatePresenter : ViewBoundViewModel<AccountCreatePresenter.AccountCreateView>(), CreateAccountPresenter.CreateAccountView {

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor

    private val accountCreateVmLazy = ParentViewModelLazy(this, CreateAccountPresenter::class)
    val accountCreateVM by accountCreateVmLazy

    /**
     * Each check is stored before the && chain so all three always run. validatePassword therefore
     * sets or clears passwordError even when the first or last name has already failed.
     */
    private val validityCheck: () -> Boolean = {
        with(this@AccountCreatePresenter) {
            val validFirstName = accountCreateVM.validateFirstName(accountCreateVM.firstName.value).also {
                this.debug("first name valid == $it")
            }
            val validLastName = accountCreateVM.validateLastName(accountCreateVM.lastName.value).also {
                this.debug("last name valid == $it")
            }
            val validPassword = validatePassword(accountCreateVM.password.value).also {
                this.debug("password valid == $it")
            }
            validFirstName
                    && validLastName
                    && validPassword
        }
    }

    var emailAvailable: Boolean = false

    /**
     * On failure, passwordError is set to the validator's invalid text. On success it is set to
     * null, so an earlier error clears once the password is fixed.
     */
    private fun validatePassword(password: String?): Boolean {
        if (!AuthNavigator.passwordValidator.isValid(password)) {
            accountCreateVM.passwordError.value = AuthNavigator.passwordValidator.passwordInvalidText
            return false
        } else {
            accountCreateVM.passwordError.value = null
            return true
        }
    }

    override fun finish() { view?.finish() }
    override fun finishTask() { view?.finishTask() }

    /**
     * The presenter becomes the model's view before the model's init is called, and the screen is
     * bound last.
     */
    fun init(authUI: AuthenticationService) {

        accountCreateVM.view = this

        accountCreateVM.init(authUI.getUser(), formValidator = validityCheck)
        accountCreateVM.email.value = authUI.getUser().email

        // This is true only when the user's email is non-null and non-empty. A null email gives
        // false.
        emailAvailable = authUI.getUser().email?.isNotEmpty() == true

        view?.bindData(this)
    }

    override fun inProgress(value: Boolean) {
        view?.inProgress(value)
    }

    override fun showAlmostDone(user: User?) {
        view?.showAlmostDone(user)
    }

    override fun showHome() {
        view?.showHome()
    }

    interface AccountCreateView : ViewBoundViewModel.ViewBinderI<AccountCreatePresenter> {
        override fun bindData(viewModel: AccountCreatePresenter)
        fun finish()
        fun finishTask()
        fun showAlmostDone(user: User?)
        fun showHome()
        fun inProgress(value: Boolean)
    }

}
