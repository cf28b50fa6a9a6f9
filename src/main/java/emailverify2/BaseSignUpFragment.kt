/*
 * Sign-up fragment base that opens the email verification screen, using an activity class that
 * each subclass supplies.
 */
package emailverify2

import androidx.annotation.LayoutRes
import app.fragment.AuthFragment
import app.signup2.SignUpPresenter.SignUpView

abstract class BaseSignUpFragment<Z: ProgressView> : AuthFragment<Z>, SignUpView {

    constructor()
    constructor(@LayoutRes contentLayoutId: Int): super(contentLayoutId)

    /**
     * This may return null; the value is passed straight to startAuthActivity.
     */
    abstract fun getEmailVerificationActivityClass(): Class<*>?

    override fun showEmailVerificationPage() {
        startAuthActivity(getEmailVerificationActivityClass())
    }
}
