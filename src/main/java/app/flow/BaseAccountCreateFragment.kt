/*
 * Handles the create-account view's almost-done callback by passing the subclass-supplied activity
 * class to startAuthActivity; the user argument is ignored.
 */
package app.flow

import androidx.annotation.LayoutRes
import app.fragment.AuthFragment
import app.signup.CreateAccountPresenter
import app.user.User

abstract class BaseAccountCreateFragment<Z : LoadingProgressListener> : AuthFragment<Z>, CreateAccountPresenter.CreateAccountView {

    // region Constructors
    constructor() {}
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId) {}
    // endregion

    // region CreateAccountView
    override fun showAlmostDone(user: User?) {
        // Subclasses choose where this leads through almostDoneActivityClass.
        startAuthActivity(almostDoneActivityClass)
    }

    abstract val almostDoneActivityClass: Class<*>
    // endregion
}
