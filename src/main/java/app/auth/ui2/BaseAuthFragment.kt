package app.auth.ui2

import androidx.annotation.LayoutRes
import app.fragment.AuthFragment
import app.login4.EmailLoginPresenter
import app.user.User

/**
 * Fragment class that opens the relevant activities when showAlmostDone, showEmailVerificationPage and
 * showForgotPassword are called.
 * - Subclasses must implement methods for [getAlmostDoneActivityClass], [getEmailVerificationActivityClass],
 *    and [getForgotPasswordActivityClass]
 * with the classes of the activities that handle those operations.
 */
abstract class BaseAuthFragment<Z : AuthProgressView> : AuthFragment<Z>, EmailLoginPresenter.EmailLoginView {

    /**
     * Both constructors only forward to AuthFragment, the second with the layout to inflate.
     */
    constructor(): super()
    constructor(@LayoutRes contentLayoutId: Int): super(contentLayoutId)

    /**
     * Each returned class is handed straight to startAuthActivity, so it must be an activity the
     * host can start.
     */
    abstract fun getAlmostDoneActivityClass(): Class<*>
    abstract fun getEmailVerificationActivityClass(): Class<*>
    abstract fun getForgotPasswordActivityClass(): Class<*>

    /**
     * The user argument is not passed on, so the started activity receives nothing about who is
     * logging in.
     */
    override fun showAlmostDone(user: User?) {
        startAuthActivity(getAlmostDoneActivityClass())
    }

    override fun showEmailVerificationPage(user: User?) {
        startAuthActivity(getEmailVerificationActivityClass())
    }

    override fun showForgotPassword() {
        startAuthActivity(getForgotPasswordActivityClass())
    }
}
