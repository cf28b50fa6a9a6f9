package app.lifecycle

import android.net.Uri

/**
 * Observe changes to app launch URI.
 */
interface AppLaunchUriObserver {

    /**
     * Called when a new app launch URI is set.
     *
     * @param uri The uri triggering the launch.
     */
    fun onNewAppLaunchUri(uri: Uri)

}
