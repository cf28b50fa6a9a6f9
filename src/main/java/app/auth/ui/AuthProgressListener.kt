/*
 * Redeclares FragmentCallback's inProgress hook as the listener type that auth fragments use.
 */
package app.auth.ui

import app.fragment.AuthFragment

interface AuthProgressListener : AuthFragment.FragmentCallback {
    override fun inProgress(inProgress: Boolean)
}
