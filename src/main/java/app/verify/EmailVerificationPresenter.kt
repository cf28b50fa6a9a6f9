/*
 * Drives the email-verification step of login. `init` stores the user and strings, then sends a
 * verification email if `AuthManager` records none as sent. Once a send completes, it is recorded
 * for the user and a toast confirms it. `checkVerified` goes straight home until the verification
 * deadline has expired; after that, it asks `AuthManager` asynchronously and shows progress
 * meanwhile. Going home always marks login as complete, then either opens the home page through
 * the view or finishes the task.
 */
package app.verify

import app.logging3.debug
import app.resources6.AuthManager
import app.user.User
import progress.BaseProgressPresenter

open class EmailVerificationPresenter : BaseProgressPresenter<EmailVerificationPresenter.EmailVerificationView>() {

    interface EmailVerificationView : BaseProgressPresenter.ProgressView<EmailVerificationPresenter> {
        override fun showHome()
        override fun finishTask()
        override fun finish()
        override fun inProgress(inProgress: Boolean)
    }

    /**
     * Set by `init`; while it is null, a completed send is neither recorded nor toasted.
     */
    var user: User? = null

    class VerificationStrings(
        val verifEmailSent: String = "An email has been sent to your address, please follow the link to validate",
        val emailVerificationError: String = "Your email address has not been verified, please follow the link from the email sent to your address"
    )

    companion object {
        val DEFAULT_EMAIL_VERFIF_STRINGS = VerificationStrings()
    }

    private var strings = DEFAULT_EMAIL_VERFIF_STRINGS

    fun init(user: User, strings: VerificationStrings = DEFAULT_EMAIL_VERFIF_STRINGS) {
        this.user = user
        this.strings = strings
        if (!AuthManager.emailVerificationRequestSent()) {
            debug("Email verification not sent, sending now...")
            sendEmail()
        }
    }

    open fun checkEmailIsVerified() {
        // Progress is switched on before the asynchronous check and off inside its callback,
        // before the result is handled.
        inProgress(true)
        AuthManager.isCurrentUserEmailVerified { result ->
            inProgress(false)
            // The callback's result must be non-null, because `!!` throws on null.
            handleEmailVerificationCheckResponse(result!!)
        }
    }

    open fun checkVerified() {
        if (AuthManager.emailVerificationDeadlineExpired()) {
            debug("Check if email verified")
            checkEmailIsVerified()
        } else {
            debug("no email verification check required, launch home")
            showHome()
        }
    }

    open fun emailVerificationDeadlineExpired(): Boolean {
        return AuthManager.emailVerificationDeadlineExpired()
    }

    override fun finish() {
        view?.finish()
    }

    override fun finishTask() {
        view?.finishTask()
    }

    open fun getEmailCouldNotBeVerifiedMessage(): String? {
        return strings.emailVerificationError
    }

    open fun getVerificationEmailSentMessage(): String? {
        return strings.verifEmailSent
    }

    open fun handleEmailVerificationCheckResponse(result: Pair<Boolean?, Exception?>) {
        // Only `true` counts as verified; `false`, null, or a pair carrying an exception all lead
        // to the error toast.
        if (result.first == true) {
            debug("email verified, show home")
            showHome()
        } else {
            debug("email not verified")
            // A null message falls back to an empty toast text.
            AuthManager.toast(getEmailCouldNotBeVerifiedMessage() ?: "")
        }
    }

    open fun onEmailVerificationSent() {
        user?.let {
            AuthManager.setEmailVerificationRequestSent(it)
            AuthManager.toast(getVerificationEmailSentMessage() ?: "")
        }
    }

    open fun sendEmail() {
        AuthManager.sendEmailVerificationRequest { onEmailVerificationSent() }
    }

    open fun showHome() {
        // Both branches complete the login; they differ only in whether home is launched or the
        // task is finished.
        if (AuthManager.isFinishByLaunchingHome()) {
            debug("launch home")
            AuthManager.loginProcessComplete()
            showHomePage()
        } else {
            debug("return to home")
            AuthManager.loginProcessComplete()
            finishTask()
        }
    }

    override fun showHomePage() {
        view?.showHome()
    }

}
