/*
 * Hands out the shared player, lifecycle manager, cast route player and download manager. Only the
 * cast player is worked out when it is asked for, by looking it up through AppManager.
 */
package app.provider

import app.lifecycle.AppLifecycleManager
import app.lifecycle2.ActivityLifecycleTracker
import app.resources4.AppManager
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.download.DownloadManager
import com.renvolia.framework.player.Player
import download.DownloadManager2
import rk.RoutePlayer

object PlaybackModule {
    fun providePlayer(): PlayerController = Player

    fun appLifecycleManager(): AppLifecycleManager = ActivityLifecycleTracker

    // Falls back to a no-op player when no cast provider is available.
    fun castProviderType(): RoutePlayer<*> =  AppManager.getInstance()?.getCastPlayerProvider()?.let {
        // let passes the provider through unchanged. A null AppManager instance or a null provider
        // reaches the elvis operator, which builds a new NullPlayer on every such call.
        it
    } ?: NullPlayer()

    fun provideDownloadManager(): DownloadManager2 = DownloadManager
}
