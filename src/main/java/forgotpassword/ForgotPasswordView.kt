/*
 * Forgot-password view contract: only a progress-state callback from ProgressListener.
 */
package forgotpassword

import app.ui.base.ProgressListener

interface ForgotPasswordView : ProgressListener {
    override fun inProgress(isInProgress: Boolean)
}
