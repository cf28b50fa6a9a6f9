/*
 * Fragment callback that is told whether work is in progress.
 */
package emailverify2

import app.fragment.AuthFragment

interface ProgressView: AuthFragment.FragmentCallback {
    override fun inProgress(inProgress: Boolean)
}
