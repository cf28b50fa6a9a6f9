/*
 * Picks which player engine plays a stream: a local-file provider, an IP-stream provider, one of
 * several cast providers, a wearable provider, or a NullPlayer fallback. The choice depends on the
 * bearer's type, on whether any cast provider reports itself connected, and on wearable
 * availability and preference. currentRoute holds the active engine, and every switch is announced
 * to router listeners through onRouteChange while the media session is moved between remote and
 * local playback. Cast connect and disconnect events come back through playerEventReceived, and a
 * MediaRouter callback tracks route availability and the selected route. Cast discovery and
 * route-button setup do nothing until init(context) has run.
 */
package app.cast.routing

import android.content.Context
import android.os.Bundle
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import app.logging3.debug
import app.logging3.info
import rk.BasePlayer
import rk.MediaBearer
import rk.MediaPositionKey
import rk.MediaRoutePlayer
import rk.PlaybackBearer
import rk.PlaybackBearer2
import rk.PlaybackService
import rk.PlayerEventListener
import rk.PlayerProviderRouter
import rk.PlaySource
import rk.RoutePlayer
import rk.RouterEventListener
import app.stream.getHQOrLQStream
import com.renvolia.framework.base.player.PlayerEngine
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState.BUFFERING
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState.PLAYING
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState.UNKNOWN
import com.renvolia.framework.base.player.AIMPlayerEvent.PlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEvent.PlayerEvent.CAST_DEVICES_PRESENT
import com.renvolia.framework.base.player.AIMPlayerEvent.PlayerEvent.CAST_DEVICE_CONNECTED
import com.renvolia.framework.base.player.AIMPlayerEvent.PlayerEvent.CAST_DEVICE_DISCONNECTED
import com.renvolia.framework.base.player.AIMPlayerEvent.PlayerEvent.NO_CAST_DEVICES_PRESENT
import com.renvolia.framework.base.player.SourceType.IP
import com.renvolia.framework.base.wearable.WearableBinder
import com.renvolia.framework.base.wearable.WearableNode
import com.renvolia.framework.base.wearable.WearableNodesListener
import com.renvolia.framework.base.wearable.WearableProvider
import com.renvolia.framework.base.wearable.player.AIMWearablePlaybackRoute
import com.renvolia.framework.player.NullPlayer
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.R
import com.renvolia.framework.player.RouteVolumeProvider
import com.renvolia.framework.player.common.DefaultStreamSelector
import com.renvolia.framework.player.common.StreamSelector
import com.renvolia.framework.player.common.mediasession.MediaSessionHandler

/**
 * Every provider is optional, and wherever a needed provider is null, routing falls back to the
 * NullPlayer in localPlayer.
 */
class PlaybackRouteManager(
    private var ipStreamingPlayerProvider: BasePlayer<*, PlaybackBearer>? = null,
    private var localStreamingPlayerProvider: BasePlayer<*, MediaBearer>? = null,
    private var ipStreamSelectBehaviour: StreamSelector = DefaultStreamSelector(),
    private var castStreamingPlayerProviders: List<MediaRoutePlayer<*, PlaybackBearer>>? = null,
    private var wearablePlayerProvider: BasePlayer<*, PlaybackBearer>? = null,
    private var wearableManager: WearableBinder<*>? = null
) : PlayerProviderRouter, PlayerEventListener, WearableNodesListener {

    /**
     * Stays null until init(context), so route availability checks and discovery do nothing before
     * then.
     */
    private var mediaRouter: MediaRouter? = null
    private var routeSelector: MediaRouteSelector? = null
    /**
     * Cached availability, refreshed by updateRouteSelector and onRouteStateChanged and returned
     * by isRemoteRouteAvailable.
     */
    private var remoteRouteAvailable = false
    /**
     * Set when a route is selected and cleared when it is unselected; it feeds route names and the
     * RouteVolumeProvider for remote session playback.
     */
    private var selectedRouteInfo: MediaRouter.RouteInfo? = null
    /**
     * Wearable connection state from the last check, used by onConnectedNodesChanged to spot a
     * fresh connection.
     */
    private var wasWearableConnected: Boolean = false
    /**
     * Fallback engine for null providers, unknown bearers and local files while casting; play()
     * hands it nothing to play.
     */
    private val localPlayer = NullPlayer()
    private var currentRoute: PlayerEngine<*> = localPlayer
    private val routerEventCallbacks: MutableList<RouterEventListener> = mutableListOf()
    private val playerEventCallbacks: MutableList<PlayerEventListener> = mutableListOf()
    private var preferredWearableRoute: AIMWearablePlaybackRoute = AIMWearablePlaybackRoute.REMOTE

    /**
     * Scans the providers again on each read, so it always reflects their current isConnected
     * state.
     */
    private val hasConnectedCastProvider: Boolean
        get() = findConnectedCastProvider() != null

    /**
     * Subscribing here lets CAST_DEVICE_CONNECTED and CAST_DEVICE_DISCONNECTED from each provider
     * reach playerEventReceived.
     */
    init {
        castStreamingPlayerProviders?.forEach { it.addPlayerEventListener(this) }
    }

    /**
     * If several providers are connected, the first one in list order is used.
     */
    private fun findConnectedCastProvider(): MediaRoutePlayer<*, PlaybackBearer>? =
        castStreamingPlayerProviders?.firstOrNull { it.isConnected() }

    /**
     * While any cast provider is connected, a local file maps to the NullPlayer rather than to the
     * local provider.
     */
    private fun getRouteForLocalStream(source: MediaBearer): PlayerEngine<*> =
        if (!hasConnectedCastProvider) localStreamingPlayerProvider ?: localPlayer
        else localPlayer

    /**
     * Cast wins over wearable and IP: with a connected cast provider, the wearable check is never
     * reached.
     */
    private fun getRouteForIpStream(source: PlaybackBearer): PlayerEngine<*> {
        if (hasConnectedCastProvider) {
            // The fallback covers a provider whose connection drops between the two scans.
            return findConnectedCastProvider() ?: localPlayer
        }

        return when {
            // The wearable is used only when a wear device is available, a node is connected and
            // the preference is REMOTE; failing any of these gives the IP provider.
            isWearDeviceAvailable && isWearableNodeConnected && preferredWearableRoute == AIMWearablePlaybackRoute.REMOTE ->
                wearablePlayerProvider ?: localPlayer
            else -> ipStreamingPlayerProvider ?: localPlayer
        }
    }

    private fun getSelectedRouteInfo() = selectedRouteInfo

    /**
     * Recomputes the engine for the bearer that is playing, so a connect moves playback onto the
     * cast provider and a disconnect moves it back. Listeners are told even when the engine stays
     * the same.
     */
    private fun handleCastDeviceEvent(evt: AIMPlayerEvent) {
        val routeForStream = getRouteForStream(currentRoute.bearer)
        // Restart is requested only on connect while PLAYING or BUFFERING; a disconnect, or a
        // connect while paused, passes false.
        val shouldRestartPlayback = currentRoute.playbackState in arrayOf(PLAYING,  BUFFERING) &&
                evt.event == CAST_DEVICE_CONNECTED
        // The old engine is reported before currentRoute is replaced, so listeners still get both.
        notifyRouteChange(routeForStream, currentRoute, shouldRestartPlayback)
        currentRoute = routeForStream
        updateMediaSessionPlayback()
    }

    /**
     * Builds one selector from every provider's control categories, pushes it to all providers,
     * refreshes availability and restarts discovery with it.
     */
    private fun updateRouteSelector() {
        val selectorBuilder = MediaRouteSelector.Builder()
        getRouteControlCategories().forEach { category ->
            selectorBuilder.addControlCategory(category)
        }
        val selector = selectorBuilder.build()
        applyRouteSelector(selector)
        // The field must be set before the next line, because the isRouteAvailable extension reads
        // routeSelector.
        routeSelector = selector
        remoteRouteAvailable = mediaRouter?.isRouteAvailable() ?: false
        startCastDiscovery()
    }

    /**
     * Ignores the default route and requires a category match; without a selector, no route counts
     * as available.
     */
    private fun MediaRouter.isRouteAvailable(): Boolean = routeSelector?.let {
        this.isRouteAvailable(
                it, MediaRouter.AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE
                or MediaRouter.AVAILABILITY_FLAG_REQUIRE_MATCH
        )
    } ?: false

    /**
     * Reads as false when there is no wearable manager.
     */
    private val isWearDeviceAvailable: Boolean
        get() = wearableManager?.isWearDevice() ?: false

    private val isWearableNodeConnected: Boolean
        get() = wearableManager?.isNodeConnected() ?: false

    /**
     * Goes to player listeners only; router listeners get their events through notifyPlayerEvent.
     */
    private fun dispatchPlayerEvent(evt: AIMPlayerEvent) {
        playerEventCallbacks.forEach { it.playerEventReceived(evt) }
    }

    /**
     * Add, change and select all re-run the availability check, which in turn broadcasts a
     * devices-present or no-devices event.
     */
    private var mediaRouterCallback: MediaRouter.Callback = object : MediaRouter.Callback() {
        override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
            super.onRouteAdded(router, route)
            debug(this, "onRouteAdded :- ${route.name}")
            // Adding the default route does not trigger an availability broadcast.
            if (router.defaultRoute != route) onRouteStateChanged(router)
        }

        override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
            super.onRouteChanged(router, route)
            debug(this, "onRouteChanged :- ${route.name}")
            onRouteStateChanged(router)
        }

        override fun onRouteSelected(
            router: MediaRouter,
            route: MediaRouter.RouteInfo,
            reason: Int
        ) {
            super.onRouteSelected(router, route, reason)
            debug(this, "onRouteSelected :- ${router.selectedRoute.name}")
            onRouteStateChanged(router)
            // Taken from router.selectedRoute after the broadcast, rather than from the route
            // argument.
            selectedRouteInfo = router.selectedRoute
        }

        override fun onRouteUnselected(
            router: MediaRouter,
            route: MediaRouter.RouteInfo,
            reason: Int
        ) {
            super.onRouteUnselected(router, route, reason)
            debug(this, "onRouteUnSelected :- ${route?.name}")
            selectedRouteInfo = null
        }
    }

    /**
     * Wearable node changes from here on arrive in onConnectedNodesChanged.
     */
    init {
        wearableManager?.addListener(this)
    }

    /**
     * A present or absent event is broadcast on every call, even when availability has not changed
     * since the last one.
     */
    private fun onRouteStateChanged(router: MediaRouter) {
        val routeAvailable = router.isRouteAvailable()
        if (routeAvailable != remoteRouteAvailable) {
            remoteRouteAvailable = routeAvailable
        }

        if (routeAvailable) {
            debug(this, "Notify route available")
            notifyPlayerEvent(CAST_DEVICES_PRESENT)
        } else {
            debug(this, "Notify route not available")
            notifyPlayerEvent(NO_CAST_DEVICES_PRESENT)
        }
    }

    /**
     * Wraps the event as an IP-type AIMPlayerEvent with this router as sender and sends it to
     * router listeners, not player listeners.
     */
    private fun notifyPlayerEvent(
        event: PlayerEvent = PlayerEvent.UNKNOWN,
        playbackState: PlaybackState = UNKNOWN,
        data: Bundle? = null
    ) {
        val playerEvent = AIMPlayerEvent(
            this,
            event,
            playbackState,
            IP,
            data
        )
        routerEventCallbacks.forEach { it.playerEventReceived(playerEvent) }
    }

    /**
     * Each router listener gets the same new engine, old engine and restart flag.
     */
    private fun notifyRouteChange(
        newRoute: PlayerEngine<*>,
        oldRoute: PlayerEngine<*>,
        shouldRestartPlayback: Boolean
    ) {
        info(this, "notifyRouteChange newRoute:$newRoute oldRoute:$oldRoute")
        routerEventCallbacks.forEach {
            it.onRouteChange(
                newRoute,
                oldRoute,
                shouldRestartPlayback
            )
        }
    }

    private fun notifyRouteShouldPause(lastPlayedRoute: PlayerEngine<*>) {
        routerEventCallbacks.forEach { it.routeShouldPause(lastPlayedRoute) }
    }

    private fun notifyRouteShouldStop(lastPlayedRoute: PlayerEngine<*>) {
        routerEventCallbacks.forEach { it.routeShouldStop(lastPlayedRoute) }
    }

    private fun applyRouteSelector(mediaRouteSelector: MediaRouteSelector) {
        castStreamingPlayerProviders?.forEach {
            it.setMediaRouteSelector(mediaRouteSelector)
        }
    }

    /**
     * Remote playback needs both a connected cast provider and a selected route; when a provider
     * is connected but no route is selected, the session is left as it is.
     */
    private fun updateMediaSessionPlayback() {
        if (hasConnectedCastProvider) getSelectedRouteInfo()?.let {
            MediaSessionHandler.setPlaybackToRemote(RouteVolumeProvider(it))
        } else MediaSessionHandler.setPlaybackToLocal()
    }

    // PlayerProviderRouter implementation start

    override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton) {
        // Does nothing until updateRouteSelector has built a selector, whether from init or from
        // setCastStreamingPlayerProviders.
        routeSelector?.let { routeSelector ->
            debug(this, "addMediaRouterButton")
            castStreamingPlayerProviders?.forEach {
                it.addMediaRouterButton(mediaRouterButton)
            }
            mediaRouterButton.routeSelector = routeSelector
            startCastDiscovery()
        }
    }

    override fun addPlayerEventCallback(callback: PlayerEventListener) {
        // Registering the same listener twice is ignored, so each event is delivered to it once.
        if (playerEventCallbacks.contains(callback)) return
        playerEventCallbacks.add(callback)
    }

    override fun addRouterEventCallback(callback: RouterEventListener) {
        if (routerEventCallbacks.contains(callback)) return
        routerEventCallbacks.add(callback)
    }

    /**
     * Clears router listeners, cleans up every provider and the fallback player, then stops
     * receiving wearable and MediaRouter callbacks.
     */
    override fun cleanUp() {
        routerEventCallbacks.clear()
        ipStreamingPlayerProvider?.cleanUp()
        castStreamingPlayerProviders?.forEach { it.cleanUp() }
        localStreamingPlayerProvider?.cleanUp()
        localPlayer.cleanUp()
        wearableManager?.removeListener(this)
        mediaRouter?.removeCallback(mediaRouterCallback)
    }

    override fun disconnectRemote() {
        // Applies only while a cast provider is the current engine, and then disconnects all cast
        // providers, not just that one.
        if (isCurrentProviderRemoteConnection()) {
            castStreamingPlayerProviders?.forEach {
                it.disconnect()
            }
        }
    }

    /**
     * Only a MediaPositionKey gets a bearer; any other source yields null.
     */
    override fun getBearerForSource(
        context: Context,
        service: PlaybackService,
        source: PlaySource
    ): PlaybackBearer2? =
        if (source is MediaPositionKey) {
            when {
                // While casting, an online stream is always chosen, even when an offline copy
                // exists.
                hasConnectedCastProvider -> source.getHQOrLQStream(
                    ipStreamSelectBehaviour.shouldSelectHQStream(
                        context,
                        service,
                        source,
                        Player
                    )
                )
                // Without casting, an offline stream that exists on disk wins; otherwise the
                // selector decides between HQ and LQ.
                source.offlineStream?.exists() ?: false -> source.offlineStream
                else -> source.getHQOrLQStream(
                    ipStreamSelectBehaviour.shouldSelectHQStream(
                        context,
                        service,
                        source,
                        Player
                    )
                )
            }
        }
        else null

    override fun getCurrentRoute(): PlayerEngine<*> {
        return currentRoute
    }

    override fun getNotificationSubTextForCurrentProvider(context: Context): String {
        // Gives the cast route name, the internet or local label for those providers, or an empty
        // string otherwise, including while casting with no selected route.
        return when {
            // This renders the route's name after the "casting to" text.
            isCurrentProviderRemoteConnection() -> getSelectedRouteInfo()?.let {
                "${context.getString(R.string.casting_to)} ${it.name}"
            } ?: ""
            getCurrentRoute() == ipStreamingPlayerProvider -> context.getString(R.string.internet_stream)
            getCurrentRoute() == localStreamingPlayerProvider -> context.getString(R.string.local_file)
            else -> ""
        }
    }

    override fun getPlaybackSpeed(): Float = currentRoute.playbackSpeed

    override fun getRemoteConnectionName(): String = when {
        isCurrentProviderRemoteConnection() -> getSelectedRouteInfo()?.let {
            it.name
        } ?: ""
        else -> ""
    }

    override fun getRemoteRouteInfo(): MediaRouter.RouteInfo? =
        if (isCurrentProviderRemoteConnection()) getSelectedRouteInfo() else null

    /**
     * Categories from all providers are concatenated in order, and duplicates are kept.
     */
    override fun getRouteControlCategories() = mutableListOf<String>().apply {
        castStreamingPlayerProviders?.forEach {
            this.addAll(it.getRouteControlCategories())
        }
    }

    /**
     * A null or unrecognised bearer maps to the NullPlayer.
     */
    override fun getRouteForStream(stream: PlaybackBearer2?): PlayerEngine<*> {
        return when (stream) {
            is PlaybackBearer -> getRouteForIpStream(stream)
            is MediaBearer -> getRouteForLocalStream(stream)
            else -> localPlayer
        }
    }

    /**
     * The router must be obtained before building the selector, which checks availability and
     * starts discovery through it.
     */
    override fun init(context: Context) {
        mediaRouter = MediaRouter.getInstance(context)
        updateRouteSelector()
        // A wearable connected at start becomes the route whatever the preference, and no
        // route-change event is sent.
        if (isWearDeviceAvailable && isWearableNodeConnected) {
            wasWearableConnected = true
            currentRoute = wearablePlayerProvider ?: localPlayer
        }
    }

    override fun isCurrentProviderRemoteConnection(): Boolean {
        return castStreamingPlayerProviders?.contains(getCurrentRoute()) ?: false
    }

    override fun isRemoteProviderConnected(): Boolean {
        // The && means the cast to RoutePlayer is attempted only when the current engine is one of
        // the cast providers.
        return isCurrentProviderRemoteConnection() && (getCurrentRoute() as RoutePlayer<*>).isConnected()
    }

    override fun isRemoteRouteAvailable(): Boolean {
        return remoteRouteAvailable
    }

    override fun isWearableProviderConnected(): Boolean {
        return isWearableNodeConnected
    }

    /**
     * Switches to the IP provider whenever the node is disconnected, and to the wearable only on a
     * fresh connection with a REMOTE preference. For example, with wasWearableConnected false, a
     * node now connected and preference REMOTE, the wearable provider becomes the route; a node
     * that stays connected causes no switch.
     */
    override fun onConnectedNodesChanged(nodes: Map<WearableProvider<*>, List<WearableNode>>) {
        if (isWearDeviceAvailable) {
            if (!isWearableNodeConnected || (!wasWearableConnected && preferredWearableRoute == AIMWearablePlaybackRoute.REMOTE)) {
                val newRoute =
                    (if (isWearableNodeConnected) wearablePlayerProvider else ipStreamingPlayerProvider)
                        ?: localPlayer
                // Subscribing makes the new engine's events reach playerEventReceived.
                newRoute.addPlayerEventListener(this)
                notifyRouteChange(newRoute, currentRoute, false)
                currentRoute = newRoute
                updateMediaSessionPlayback()
            }
            wasWearableConnected = isWearableNodeConnected
        }
    }

    /**
     * Pauses the engine first, then tells router listeners which engine paused.
     */
    override fun pause() {
        currentRoute.pause()
        notifyRouteShouldPause(currentRoute)
    }

    /**
     * Resolves the engine for the bearer, stops the previous engine if it differs, then starts
     * playback on the provider whose identity and bearer type both match. The NullPlayer matches
     * no branch, so nothing plays on it.
     */
    override fun play(
        bearer: PlaybackBearer2,
        source: PlaySource,
        service: PlaybackService,
        startPosition: Long
    ) {
        getRouteForStream(bearer).let {
            it.addPlayerEventListener(this)
            if (currentRoute != it) currentRoute.stop()
            // IP sources are marked as unable to pause or seek before playback starts.
            if (source.sourceType == IP) {
                source.setCanPause(false)
                source.setCanSeek(false)
            }
            currentRoute = it
            when {
                it == wearablePlayerProvider && bearer is PlaybackBearer -> {
                    wearablePlayerProvider?.play(bearer, source, service, startPosition)
                }
                it == ipStreamingPlayerProvider && bearer is PlaybackBearer -> {
                    ipStreamingPlayerProvider?.play(bearer, source, service, startPosition)
                }
                it == localStreamingPlayerProvider && bearer is MediaBearer -> {
                    localStreamingPlayerProvider?.play(bearer, source, service, startPosition)
                }
                castStreamingPlayerProviders?.contains(it) == true && bearer is PlaybackBearer -> {
                    // indexOf finds the same instance that was just chosen, so play goes to that
                    // cast provider.
                    castStreamingPlayerProviders?.get(
                        castStreamingPlayerProviders?.indexOf(it) ?: 0
                    )?.play(bearer, source, service, startPosition)
                }
            }
        }
    }

    /**
     * Cast connect and disconnect events drive rerouting; every other event is passed on to player
     * listeners.
     */
    override fun playerEventReceived(evt: AIMPlayerEvent) {
        when (evt.event) {
            CAST_DEVICE_CONNECTED, CAST_DEVICE_DISCONNECTED -> handleCastDeviceEvent(evt)
            else -> dispatchPlayerEvent(evt)
        }
    }

    override fun removeAudioEvenCallback(callback: PlayerEventListener) {
        playerEventCallbacks.remove(callback)
    }

    override fun removeRouterCallback(callback: RouterEventListener) {
        routerEventCallbacks.remove(callback)
    }

    /**
     * Moves the event subscription from the old providers to the new ones, then rebuilds the
     * selector and media session state; currentRoute is left as it is.
     */
    override fun setCastStreamingPlayerProviders(providers: List<MediaRoutePlayer<*, PlaybackBearer>>?) {
        castStreamingPlayerProviders?.forEach { it.removePlayerEventListener(this) }
        castStreamingPlayerProviders = providers
        providers?.forEach { it.addPlayerEventListener(this) }
        updateRouteSelector()
        updateMediaSessionPlayback()
    }

    /**
     * Only swaps the reference; an engine already in currentRoute keeps playing until the next
     * route decision.
     */
    override fun setIpStreamingPlayerProvider(provider: BasePlayer<*, PlaybackBearer>?) {
        this.ipStreamingPlayerProvider = provider
    }

    override fun setLocalStreamingPlayerProvider(provider: BasePlayer<*, MediaBearer>?) {
        this.localStreamingPlayerProvider = provider
    }

    /**
     * With REMOTE and a connected node the wearable is chosen, otherwise the IP provider; for
     * example LOCAL always gives the IP provider. The switch happens only when a wear device is
     * available, but the preference is stored in every case.
     */
    override fun setPlaybackRouteForWearable(route: AIMWearablePlaybackRoute) {
        val newRoute = when {
            route == AIMWearablePlaybackRoute.REMOTE && isWearableNodeConnected -> wearablePlayerProvider
            else -> ipStreamingPlayerProvider
        } ?: localPlayer
        if (isWearDeviceAvailable) {
            newRoute.addPlayerEventListener(this)
            notifyRouteChange(newRoute, currentRoute, false)
            currentRoute = newRoute
            updateMediaSessionPlayback()
            wasWearableConnected = isWearableNodeConnected
        }
        setPreferedPlaybackRouteForWearable(route)
    }

    /**
     * Applies only to the current engine; engines switched to later keep their own speed.
     */
    override fun setPlaybackSpeed(speed: Float) {
        currentRoute.playbackSpeed = speed
    }

    override fun setPreferedPlaybackRouteForWearable(route: AIMWearablePlaybackRoute) {
        preferredWearableRoute = route
    }

    /**
     * Actively scans with the current selector; does nothing until both the selector and the
     * router exist.
     */
    override fun startCastDiscovery() {
        info(this, "startCastDiscovery")
        routeSelector?.let {
            mediaRouter?.addCallback(
                it,
                mediaRouterCallback,
                MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN
            )
        }
    }

    override fun stop() {
        // A cast engine is paused rather than stopped, which also notifies routeShouldPause
        // instead of routeShouldStop.
        if (isCurrentProviderRemoteConnection()) pause()
        else {
            currentRoute.stop()
            notifyRouteShouldStop(currentRoute)
        }
    }
}
