/*
 * Base for auth fragments that are typed by an AuthProgressView callback and also act as an
 * email-verification view; both constructors forward to AuthFragment.
 */
package app.auth.ui3

import androidx.annotation.LayoutRes
import app.fragment.AuthFragment
import app.verify.EmailVerificationPresenter

abstract class BaseAuthFragment<Z: AuthProgressView> : AuthFragment<Z>, EmailVerificationPresenter.EmailVerificationView {
    constructor() : super()
    constructor(@LayoutRes layoutResId: Int) : super(layoutResId)
}
