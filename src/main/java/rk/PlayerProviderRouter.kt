/*
 * Contract for choosing and driving the active PlayerEngine. Providers for each kind of route are
 * registered through the setters. play, pause and stop are issued through the router, and route
 * and player listeners hear of changes and events. init takes a Context, and cleanUp releases what
 * the router holds.
 */
package rk

import android.content.Context
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouter
import com.renvolia.framework.base.player.PlayerEngine
import com.renvolia.framework.base.wearable.player.AIMWearablePlaybackRoute

/*
Routes playback between the local, IP streaming, cast and wearable players.
 */

interface PlayerProviderRouter {
    fun init(context: Context)

    /**
     * Returns the engine in use now, which is non-null by its type.
     */
    fun getCurrentRoute(): PlayerEngine<*>
    /**
     * Picks an engine for a given bearer. A null bearer is accepted.
     */
    fun getRouteForStream(stream: PlaybackBearer2?): PlayerEngine<*>

    fun getPlaybackSpeed(): Float
    fun setPlaybackSpeed(speed: Float)
    /**
     * Always returns a String, never null, even when no remote route is connected.
     */
    fun getRemoteConnectionName(): String
    fun getRouteControlCategories(): List<String>
    /**
     * Nullable MediaRouter route info for the remote side.
     */
    fun getRemoteRouteInfo(): MediaRouter.RouteInfo?

    fun setLocalStreamingPlayerProvider(provider: BasePlayer<*, MediaBearer>?)

    /**
     * These four checks report connection and availability state separately, so one may be true
     * while another is false.
     */
    fun isCurrentProviderRemoteConnection(): Boolean
    fun isWearableProviderConnected(): Boolean
    fun isRemoteRouteAvailable(): Boolean
    fun isRemoteProviderConnected(): Boolean

    fun setPlaybackRouteForWearable(route: AIMWearablePlaybackRoute)
    fun setPreferedPlaybackRouteForWearable(route: AIMWearablePlaybackRoute)
    /**
     * Null is accepted. The IP and cast providers take PlaybackBearer, while the local provider
     * takes MediaBearer.
     */
    fun setIpStreamingPlayerProvider(provider: BasePlayer<*, PlaybackBearer>?)

    /**
     * Takes a whole list of media-route players at once, or null.
     */
    fun setCastStreamingPlayerProviders(provider: List<MediaRoutePlayer<*, PlaybackBearer>>?)

    fun addRouterEventCallback(callback: RouterEventListener)
    fun removeRouterCallback(callback: RouterEventListener)
    fun addPlayerEventCallback(callback: PlayerEventListener)
    /**
     * removeAudioEvenCallback takes the same PlayerEventListener type that addPlayerEventCallback
     * registers.
     */
    fun removeAudioEvenCallback(callback: PlayerEventListener)

    fun disconnectRemote()
    /**
     * Plays the given bearer of a source on a service, starting at startPosition.
     */
    fun play(bearer: PlaybackBearer2, source: PlaySource, service: PlaybackService, startPosition: Long)
    fun pause()
    fun stop()

    fun startCastDiscovery(): Unit

    fun addMediaRouterButton(mediaRouterButton: MediaRouteButton)

    /**
     * Returns a bearer chosen for the source, or null, using the given Context and service.
     */
    fun getBearerForSource(
        context: Context,
        service: PlaybackService,
        source: PlaySource
    ): PlaybackBearer2?

    fun cleanUp(): Unit

    /**
     * Builds non-null notification subtext for whichever provider is current.
     */
    fun getNotificationSubTextForCurrentProvider(context: Context): String
}
