/*
 * Base fragment that handles LoginSignUpPresenter navigation requests by launching the activity
 * class a subclass supplies for email login, email sign-up, email verification, forgot password
 * and almost done. The email and user arguments are ignored, so the destination depends only on
 * the class, and showWaitingForEmailLink does nothing.
 */
package app.auth.ui

import androidx.annotation.LayoutRes
import app.fragment.AuthFragment
import app.login3.LoginSignUpPresenter
import app.user.User

abstract class BaseLoginSignupFragment<Z : AuthProgressListener> : AuthFragment<Z>, LoginSignUpPresenter.LoginSignUpView {

    constructor() : super() {}
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId) {}

    /**
     * Each class may be null; what startAuthActivity does with null is decided in AuthFragment.
     */
    abstract val emailLoginActivityClass: Class<*>?
    abstract val emailSignUpActivityClass: Class<*>?
    abstract val emailVerificationActivityClass: Class<*>?
    abstract val forgotPasswordActivityClass: Class<*>?
    abstract val almostDoneActivityClass: Class<*>?

    override fun showEmailLogin(email: String?) {
        startAuthActivity(emailLoginActivityClass)
    }

    override fun showEmailSignUp(email: String?) {
        startAuthActivity(emailSignUpActivityClass)
    }

    override fun showEmailVerificationPage() {
        startAuthActivity(emailVerificationActivityClass)
    }

    override fun showWaitingForEmailLink() {
        // do nothing
    }

    override fun showForgotPassword() {
        startAuthActivity(forgotPasswordActivityClass)
    }

    override fun showAlmostDone(user: User) {
        startAuthActivity(almostDoneActivityClass)
    }
}
