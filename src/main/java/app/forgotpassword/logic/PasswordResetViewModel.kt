/*
 * Drives a password reset form. init seeds the email from a user and can swap in custom strings
 * and a form validator. reset trims the entered email and writes it back to the live data. If the
 * input validates, it sends the reset through AuthManager, shows a confirmation toast and finishes
 * the view. Email validation errors are published through emailError for the view to display.
 */
package app.forgotpassword.logic

import androidx.lifecycle.MutableLiveData
import app.logging3.debug
import app.resources6.AuthManager
import app.user.User
import com.renvolia.framework.utils.extensions.isValidEmail
import progress.BaseProgressPresenter

open class PasswordResetViewModel :
    BaseProgressPresenter<PasswordResetViewModel.PasswordResetView>() {

    /**
     * When set, this replaces the built-in email check entirely inside validateInput.
     */
    private var formValidator: (() -> Boolean)? = null

    private var strings: ForgotPasswordStrings = DEFAULT_FORGOT_PASSWORD_STRINGS

    var email = MutableLiveData<String>()
    var emailError = MutableLiveData<String>()

    open val emailValidationError: String
        get() = strings.emailError

    open val passwordResetConfirmationText: String?
        get() = strings.passwordResetConfirmation

    override fun finish() {
        view?.finish()
    }

    override fun finishTask() {
        view?.finishTask()
    }

    fun init(
        user: User?,
        strings: ForgotPasswordStrings = DEFAULT_FORGOT_PASSWORD_STRINGS,
        formValidator: (() -> Boolean)? = null
    ) {
        this.setEmail(user)

        this.formValidator = formValidator
        this.strings = strings
    }

    fun onOkInSoftKeyboard() {
        reset()
    }

    open fun reset() {
        debug("validate input")

        val emailCopy = email.value ?: ""

        // An unset or empty email does nothing and leaves emailError unchanged.
        if (emailCopy.isEmpty()) return

        // Strips leading and trailing spaces and control characters
        val trimmedEmail = emailCopy.trim { it <= ' ' }
        email.value = trimmedEmail

        if (validateInput()) {
            debug("Sending password reset")
            // This sends the trimmed email.
            sendPasswordReset(trimmedEmail)
        }
    }

    open fun sendPasswordReset(email: String) {
        AuthManager.sendPasswordReset(email)
        // A null confirmation text still shows a toast, with an empty message.
        AuthManager.toast(passwordResetConfirmationText ?: "")

        debug("finish")
        finish()
    }

    override fun showHomePage() {
        view?.showHome()
    }

    open fun validateEmail(): Boolean {
        val emailCopy = email.value

        // A null email counts as invalid.
        return if (emailCopy?.isValidEmail() == true) {
            debug("email valid")
            emailError.value = null
            true
        } else {
            debug("email invalid")
            emailError.value = emailValidationError
            false
        }
    }

    open fun validateInput(): Boolean {
        val provider: (() -> Boolean)? = this.formValidator
        // A custom validator's result is used as is, and emailError is not updated in that case.
        return if (provider != null)
            provider()
        else
            validateEmail()
    }

    class ForgotPasswordStrings(
        val emailError: String = "Please enter a valid email address",
        val passwordResetConfirmation: String = "An email has been sent, follow the link to reset your password"
    )

    open fun setEmail(user: User?) {
        if (user == null) return
        email.value = user.email
    }

    interface PasswordResetView : BaseProgressPresenter.ProgressView<PasswordResetViewModel> {

        override fun showHome()

    }

    companion object {
        val DEFAULT_FORGOT_PASSWORD_STRINGS = ForgotPasswordStrings()
    }

}
