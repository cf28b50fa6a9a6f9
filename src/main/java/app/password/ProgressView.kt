/*
 * Progress-indicator contract for the password screen, switched by one boolean.
 */
package app.password

import app.auth.ui2.AuthProgressView

interface ProgressView : AuthProgressView {
    override fun inProgress(progress: Boolean)
}
