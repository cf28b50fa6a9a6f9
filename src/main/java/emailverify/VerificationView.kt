/*
 * Declares the email verification view contract, which redeclares only the progress callback.
 */
package emailverify

import app.auth.ui3.AuthProgressView

interface VerificationView : AuthProgressView {

    override fun inProgress(inProgress: Boolean)
}
