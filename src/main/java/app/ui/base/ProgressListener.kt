package app.ui.base

import app.fragment.AuthFragment

interface ProgressListener : AuthFragment.FragmentCallback {
    /** Called when Fragment is in a Busy State */
    override fun inProgress(inProgress: Boolean)
}
