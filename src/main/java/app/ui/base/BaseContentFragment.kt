/*
 * Abstract AuthFragment base that also implements PasswordResetViewModel.PasswordResetView. Each
 * constructor forwards either a layout resource id or nothing to the matching superclass
 * constructor.
 */
package app.ui.base

import androidx.annotation.LayoutRes
import app.fragment.AuthFragment
import app.forgotpassword.logic.PasswordResetViewModel

abstract class BaseContentFragment<Z : ProgressListener> : AuthFragment<Z>,
    PasswordResetViewModel.PasswordResetView {
    /**
     * @param layoutId
     *
     * Fragment layout id
     */
    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    /** No-argument constructor */
    constructor() : super()
}
