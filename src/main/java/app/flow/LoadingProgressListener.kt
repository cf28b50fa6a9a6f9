package app.flow

import app.fragment.AuthFragment

/**
 * Narrows the fragment callback so flow screens can report their loading state.
 */
interface LoadingProgressListener : AuthFragment.FragmentCallback {

    /**
     * Called when loading is in progress
     *
     * @param inProgress - true if loading, otherwise false
     */
    override fun inProgress(inProgress: Boolean)
}
