package app.auth.ui2

import app.fragment.AuthFragment

/**
 * Generic interface for authentication related fragments. Extends [AuthFragment.FragmentCallback],
 * of which only [inProgress] is required.
 *
 * This interface and [BaseAuthFragment] serve to simplify setup and reuse of authentication
 * related code.
 */
interface AuthProgressView : AuthFragment.FragmentCallback {

    /**
     * Redeclared here so implementers see it as the one callback they must supply.
     */
    override fun inProgress(inProgress: Boolean)
}
