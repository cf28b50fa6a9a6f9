/*
 * Narrows the fragment callback to a view that shows or hides auth progress.
 */
package app.auth.ui3

import app.fragment.AuthFragment

interface AuthProgressView: AuthFragment.FragmentCallback {
    override fun inProgress(progress: Boolean)
}
