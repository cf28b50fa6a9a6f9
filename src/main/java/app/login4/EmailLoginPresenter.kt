/*
 * Drives email login. onNext validates the input, writes the email provider and password onto the
 * user passed to init, and starts an asynchronous login through AuthManager while progress is
 * shown. On success, a user whose sign-up is complete triggers an email verification check, which
 * leads either to home or to the verification page. An incomplete sign-up shows the almost-done
 * step instead, and failures are shown as a toast. init must run first; otherwise the null user
 * makes loginUser return without doing anything.
 */
package app.login4

import androidx.lifecycle.MutableLiveData
import app.auth.presenter.AsyncCompleteListener
import app.logging3.debug
import progress.BaseProgressPresenter
import app.resources6.AuthManager
import app.user.User
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProviders

open class EmailLoginPresenter: BaseProgressPresenter<EmailLoginPresenter.EmailLoginView>() {
    interface EmailLoginView : ProgressView<EmailLoginPresenter> {
        fun showForgotPassword()
        fun showAlmostDone(user: User?)
        fun showEmailVerificationPage(user: User?)
    }

    class PasswordStrings(val passwordValidationError: String = "Please enter a password with 6 or more characters")

    companion object {
        val DEFAULT_PASSWORD_STRINGS = PasswordStrings()
    }

    var password: MutableLiveData<String> = MutableLiveData()
    var passwordError: MutableLiveData<String> = MutableLiveData()

    private var user: User? = null
    private var passwordStrings: PasswordStrings = DEFAULT_PASSWORD_STRINGS
    /**
     * When set, its result replaces the built-in password length check entirely.
     */
    private var formValidator: (() -> Boolean)? = null

    fun init(user: User, strings: PasswordStrings = DEFAULT_PASSWORD_STRINGS, formValidator: (() -> Boolean)? = null) {
        this.user = user
        this.formValidator = formValidator
        this.passwordStrings = strings
    }

    open fun onOkInSoftKeyboard() {
        onNext()
    }

    open fun onForgotPassword() {
        view?.showForgotPassword()
    }

    open fun onNext() {
        debug("validate input")
        if (validateInput()) {
            debug("populate user")
            populateUser()
            debug("login user")
            // A null user here makes loginUser return before any progress or network call.
            loginUser(user)
        }
    }

    open fun showAlmostDone(user: User?) {
        view?.showAlmostDone(user)
    }

    open fun showEmailVerificationPage(user: User?) {
        view?.showEmailVerificationPage(user)
    }

    open fun showHome() {
        // Both branches mark the login process complete before leaving. They differ only in
        // launching home or finishing the task.
        if (AuthManager.isFinishByLaunchingHome()) {
            debug("launch home")
            AuthManager.loginProcessComplete()
            showHomePage()
        }
        else {
            debug("return to home")
            AuthManager.loginProcessComplete()
            finishTask()
        }
    }

    override fun showHomePage() {
        view?.showHome()
    }

    override fun finish() {
        view?.finish()
    }

    override fun finishTask() {
        view?.finishTask()
    }

    open fun checkEmailIsVerified() {
        val cl = AsyncCompleteListener<Pair<Boolean, Exception?>> { result ->
            inProgress(false)
            // Progress is turned off before the result is handled, so that any screen change
            // happens with progress already cleared.
            handleEmailVerificationCheckResponse(result)
        }

        // Progress is switched on before the verification check starts.
        inProgress(true)
        AuthManager.isCurrentUserEmailVerified(cl)
    }

    open fun handleEmailVerificationCheckResponse(result: Pair<Boolean?, Exception?>) {
        // A null or false result both go to the verification page, and any exception in the pair
        // is ignored.
        if (result.first == true) {
            debug("email verified, show home")
            showHome()
        }
        else {
            debug("email not verified, show verification page")
            showEmailVerificationPage(user)
        }
    }

    open fun loginUser(user: User?) {
        if (user == null)
            return

        val cl = AsyncCompleteListener<AIMAuthLoginSignUpResponse> { result ->
            inProgress(false)
            handleLoginSignUpResponse(result)
        }

        inProgress(true)
        AuthManager.loginSignUpUser(user, cl)
    }

    open fun handleLoginSignUpResponse(result: AIMAuthLoginSignUpResponse) {
        // Success requires both no exception and a non-null user. A null user without an exception
        // is sent to the exception handler, which then shows nothing.
        if (result.e == null && result.user != null) {
            debug("login success")
            handleLoginSignUpComplete(result.user)
        }
        else {
            debug("login failed")
            handleLoginSignUpException(result.e)
        }
    }

    open fun handleLoginSignUpException(it: Exception?) {
        // A null exception produces no toast at all.
        it?.let {
            // An exception with no localized message is toasted as an empty string.
            AuthManager.toast(it.localizedMessage ?: "")
        }
    }

    open fun handleLoginSignUpComplete(user: User?) {
        user?.let {
            debug("check if sign up complete")
            if (user.isSignUpComplete) {
                debug("sign up complete check if email verified")
                checkEmailIsVerified()
            }
            else {
                debug("sign up not complete show almost done")
                showAlmostDone(user)
            }
        }
    }

    /**
     * With no validator, "abc12" fails because it has 5 characters, while "abc123" passes.
     */
    open fun validateInput():Boolean = formValidator?.invoke() ?: validatePassword(password.value)

    open fun populateUser() {
        user?.provider = IdpProviders.EMAIL.providerName
        // This copies whatever the password field currently holds; validation has already run in
        // onNext.
        user?.password = password.value
    }

    open fun validatePassword(password: String?): Boolean {
        // Clearing the error on success removes any message left over from an earlier failed
        // attempt.
        return if (password != null && password.length >= 6) {
            passwordError.value = null
            true
        }
        else {
            passwordError.value = getPasswordValidationError()
            false
        }
    }

    open fun getPasswordValidationError(): String = passwordStrings.passwordValidationError
}
