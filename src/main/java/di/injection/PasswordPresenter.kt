package di.injection

import androidx.lifecycle.ViewModel
import app.auth.navigation.AuthNavigator
import app.auth2.AuthenticationService
import app.color.PrimaryColor
import app.login4.EmailLoginPresenter
import app.mvvm.ViewBoundViewModel
import app.user.User
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

/**
 * Wraps the parent EmailLoginPresenter and relays its navigation calls to this view.
 */
class PasswordPresenter : ViewBoundViewModel<PasswordPresenter.PasswordView>(),
    EmailLoginPresenter.EmailLoginView {

    interface PasswordView : ViewBinderI<PasswordPresenter> {
        override fun bindData(viewModel: PasswordPresenter)
        fun showHome()
        fun showAlmostDone(user: User?)
        fun showEmailVerificationPage(user: User?)
        fun showForgotPassword()
        fun finish()
        fun finishTask()
        fun inProgress(value: Boolean)
    }

    // region - Views / Theming

    lateinit var style: Styles.Style
    /**
     * Theme fields are lateinit and must be set before the layout reads them, or access throws.
     */
    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: PrimaryColor

    // endregion - Views / Theming

    // region - Privates, Getters, Setters, Lifecycle Methods

    val passwordVM: EmailLoginPresenter by ParentViewModelLazy(this, EmailLoginPresenter::class)

    // endregion - Privates, Getters, Setters, Lifecycle Methods

    // region - Init Method

    fun init(authUI: AuthenticationService) {
        // Attach as the child's view before init so callbacks fired during init already reach this
        // presenter.
        passwordVM.view = this
        // The validator reads passwordVM lazily, so it checks the current input each time it runs.
        passwordVM.init(
            authUI.getUser(),
            formValidator = passwordValidator
        )
        // Bind last, once the child model is set up.
        view?.bindData(this)
    }

    // endregion - Init Method

    // region - Interface Implementations

    override fun showHome() {
        // Each override just relays to the view and does nothing while no view is attached.
        view?.showHome()
    }

    override fun showEmailVerificationPage(user: User?) {
        view?.showEmailVerificationPage(user)
    }

    override fun showAlmostDone(user: User?) {
        view?.showAlmostDone(user)
    }

    override fun showForgotPassword() {
        view?.showForgotPassword()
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

    // endregion - Interface Implementations

    // region - Private API

    // Validates the current password input
    private val passwordValidator = {
        val password = passwordVM.password.value
        validatePassword(password)
    }

    // Validates the password and sets the error text for the password input.
    private fun validatePassword(password: String?): Boolean {
        // An invalid password sets the shared error text; a valid one clears it with null so old
        // errors don't stay.
        return if (!AuthNavigator.passwordValidator.isValid(password)) {
            passwordVM.passwordError.value = AuthNavigator.passwordValidator.passwordInvalidText
            false
        } else {
            passwordVM.passwordError.value = null
            true
        }
    }

    // endregion - Private API

}
