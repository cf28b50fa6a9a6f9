/*
 * Narrows AuthProgressListener into the view type that LoginSignupFragment's base uses.
 */
package app.login

import app.auth.ui.AuthProgressListener

interface ProgressView : AuthProgressListener {
    override fun inProgress(isInProgress: Boolean)

}
