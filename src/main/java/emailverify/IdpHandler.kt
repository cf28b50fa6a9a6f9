package emailverify

import androidx.annotation.LayoutRes
import app.auth.ui3.AuthProgressView
import app.auth.ui3.BaseAuthFragment

/**
 * Base of the e-mail verification fragment: the auth fragment base with its host callback type Z.
 */
abstract class IdpHandler<Z : AuthProgressView>(@LayoutRes layoutResId: Int) : BaseAuthFragment<Z>(layoutResId)
