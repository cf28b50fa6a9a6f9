/*
 * Serves an Android Auto media browser. It answers browse requests, starts playback of the item a
 * user picks, and adds a "return to live" action to the media session. fetchChildren builds the
 * root and suggested lists straight away. For station and on-demand ids it passes its own
 * mediaItems list to the load* helpers, which either call notifyChildrenLoaded directly or hand
 * the list to closures launched on Dispatchers.IO. playMedia writes
 * AndroidAutoManager.mCurrentList and a now-playing queue tagged with the browse category, and
 * playMusic later uses that tag to choose whether to play a station, an on-demand feed or feature,
 * or a search result. The shared AndroidAutoManager state is set in onCreate and swapped on
 * connect and disconnect.
 */
package com.renvolia.templateapp.autmotiveservicelib.service

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.auto.AutoMediaCatalog
import app.comparison.isGreaterThan
import app.image.PlaylistParserFactory
import app.lifecycle2.ActivityLifecycleTracker
import app.logging3.debug
import app.resources2.DrawableIds
import app.resources2.StringRes
import com.renvolia.framework.analytics.Analytics
import com.renvolia.framework.androidauto.AndroidAutoConfig
import com.renvolia.framework.androidauto.AndroidAutoManager
import com.renvolia.framework.androidauto.AndroidAutoService
import com.renvolia.framework.androidauto.MediaIDHelper
import com.renvolia.framework.androidauto.QueueHelper
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.DefaultCustomActionProvider
import com.renvolia.framework.base.player.CustomActionProvider as MediaSessionCustomActionProvider
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.core.Core
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.common.mediasession.MediaSessionHandler
import com.renvolia.framework.utils.androidauto.asResourceContentURI
import com.renvolia.templateapp.autmotiveservicelib.view.activity.androidautolockscreen.TAAndroidAutoLockScreenActivity
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import playback.play
import rk.PlaySource
import rk.PlaybackService

/**
 * Subclasses supply only app initialisation (initialiseApp and the two initialisation flags).
 * Browsing, queueing, playback and custom actions are handled here on top of AndroidAutoService.
 */
@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "RemoveExplicitSuper")
abstract class AutoLibService : AndroidAutoService() {

    /**
     * One provider instance per service object. It is installed into the shared AndroidAutoManager
     * on every connect.
     */
    private val customActionProvider = CustomActionProvider()
    /**
     * Holds whatever provider AndroidAutoManager had before connect, so that disconnect can put it
     * back. It stays null until the first connect, and disconnect then falls back to a new
     * DefaultCustomActionProvider.
     */
    private var previousActionProvider: MediaSessionCustomActionProvider? = null

    /**
     * Extends the default session actions with a "return to live" action that is offered only
     * while an on-demand (IP_OD) source is playing.
     */
    class CustomActionProvider : DefaultCustomActionProvider() {
        /**
         * Builds the action list with return-to-live first, then everything the default provider
         * returns. For example, if the default yields [A, B], an IP_OD source gives
         * [RETURN_TO_LIVE, A, B], while a null or any other source type gives just [A, B].
         */
        override fun getCustomActions(
            context: Context,
            playbackState: AIMPlayerEvent.PlaybackState,
            positionMs: Long,
            playbackSpeed: Float,
            hasNext: Boolean,
            hasPrevious: Boolean,
            sourceType: PlaySource?
        ): List<PlaybackStateCompat.CustomAction> {

            val customActions = mutableListOf<PlaybackStateCompat.CustomAction>()

            // return to live
            if (sourceType?.sourceType == SourceType.IP_OD) {
                // The action id is CUSTOM_ACTION_RETURN_TO_LIVE, the same constant
                // handleCustomAction compares against, so a press of this button reaches the
                // return-to-live branch there. The action carries an empty Bundle as extras.
                customActions.add(
                    PlaybackStateCompat.CustomAction.Builder(
                        CUSTOM_ACTION_RETURN_TO_LIVE,
                        context.getString(StringRes.media_session_custom_action_return_to_live),
                        DrawableIds.return_to_live /* icon */
                    ).setExtras(Bundle()).build()
                )
            }

            // other actions
            customActions.addAll(
                super.getCustomActions(
                    context,
                    playbackState,
                    positionMs,
                    playbackSpeed,
                    hasNext,
                    hasPrevious,
                    sourceType
                )
            )

            // Insertion order is kept, so the platform receives return-to-live ahead of the
            // inherited actions.
            return customActions
        }
    }

    /*
    USER EVENTS
     */
    fun handleSearchResults(query: String, services: List<PlaybackService>) {
        // With no services the user only hears a spoken message that includes the query, and no
        // coroutine is started.
        if (services.isEmpty()) {
            speakMessage("No results found for $query")
        } else {
            // A fresh CoroutineScope is created for each call, and nothing in this class keeps or
            // cancels it. The closure receives the results and this service.
            CoroutineScope(Dispatchers.IO).launch(
                block = AutoLibServiceHandleSearchResultsClosure(services, this@AutoLibService)
            )
        }
    }

    abstract override fun initialiseApp()

    abstract override val isAppInitialising: Boolean

    abstract override val isAppInitialised: Boolean

    /**
     * No page name is reported for any parent id.
     */
    protected override fun getPageName(parentId: String?): String? {
        return null
    }

    /**
     * Left empty: no actions are added to the builder here. Return-to-live reaches the session
     * through CustomActionProvider instead.
     */
    override fun addCustomActions(stateBuilder: PlaybackStateCompat.Builder) {
    }

    /**
     * The base class handles the action first. Return-to-live then acts only when the catalog has
     * a current station: that station is preloaded, and only once preloading reports back is the
     * play closure launched on the main dispatcher.
     */
    protected override fun handleCustomAction(action: String?, extras: Bundle?) {
        debug("customAction $action, $extras")
        super.handleCustomAction(action, extras)
        // return to live
        if (action == CUSTOM_ACTION_RETURN_TO_LIVE) {
            AutoMediaCatalog.getCurrentStation()?.let { currentStation ->
                preLoadCurrentStation {
                    CoroutineScope(Dispatchers.Main).launch(
                        block = AutoLibServiceCustomActionPlayStationClosure(currentStation)
                    )
                }
            }
        }
    }

    /**
     * A null or empty query is answered by voice. Any other query is passed, together with this
     * service, to AutoMediaCatalog.startSearch.
     */
    protected override fun handleSearchNoResults(query: String?, extras: Bundle?) {
        if (query.isNullOrEmpty()) {
            speakMessage("No results were found")
        } else {
            AutoMediaCatalog.startSearch(
                query,
                this
            )
        }
    }

    /**
     * Returns (useSelection, mediaItems). The root and suggested lists are filled before
     * returning, with useSelection false. Station, on-demand and keyed ids keep useSelection true
     * and give the same list to asynchronous loaders, so the list may still be empty when
     * returned. An unrecognised id yields (false, empty list).
     */
    protected override fun fetchChildren(parentMediaId: String): Pair<Boolean, MutableList<MediaBrowserCompat.MediaItem>> {
        val mediaItems = mutableListOf<MediaBrowserCompat.MediaItem>()
        var useSelection = true

        when (parentMediaId) {

            // Root list
            "__ROOT__" -> {
                debug("OnLoadChildren.ROOT")
                // The root always has a Stations entry. An On Demand entry is appended after it
                // only when the catalog reports the feature as available.
                mediaItems.add(
                    AutoMediaCatalog.generateBrowsableMediaItem(
                        mediaId = "MEDIA_ID_STATIONS",
                        title = LanguagesFeedRepo.strings.android_auto_station_tab,
                        imageURI = DrawableIds.android_auto_current_station.asResourceContentURI(
                            context = this
                        )
                    )
                )

                if (AutoMediaCatalog.isOdFeatureAvailable()) {
                    mediaItems.add(
                        AutoMediaCatalog.generateBrowsableMediaItem(
                            mediaId = "MEDIA_ID_ON_DEMAND",
                            title = LanguagesFeedRepo.strings.android_auto_on_demand_tab,
                            imageURI = DrawableIds.android_auto_on_demand.asResourceContentURI(
                                context = this
                            )
                        )
                    )
                }

                // The root list is complete at this point, so selection is turned off.
                useSelection = false
            }

            // Suggested list
            "__SUGGESTED__" -> {
                debug("OnLoadChildren.SUGGESTED")
                // Suggestions are rebuilt from the full startup station list on every request.
                val stationServices: List<Startup.Station> =
                    TemplateAppCore.getStations()
                mediaItems.addAll(AutoMediaCatalog.getSuggestedMediaItems(stationServices))
                useSelection = false
            }

            // Station list
            "MEDIA_ID_STATIONS" -> {
                // The list is filled later by the closure, not before the return below.
                CoroutineScope(Dispatchers.IO).launch(
                    block = AutoLibServiceGetChildrenClosure(mediaItems, this@AutoLibService, parentMediaId)
                )
            }

            // On Demand
            "MEDIA_ID_ON_DEMAND" -> {
                CoroutineScope(Dispatchers.IO).launch(
                    block = AutoLibServiceGetOnDemandChildrenClosure(mediaItems, this@AutoLibService, parentMediaId)
                )
            }

            else -> {

                // Handles composite ids of the form "<category>|<key-value text>". Only the
                // segment after the first "|" is parsed, via toStringMap. Because matching uses
                // contains, an id holding both category names takes the on-demand path. Without a
                // "|" segment, or without a stationId, nothing loads, and the empty list is
                // returned with useSelection still true.
                if (parentMediaId.contains("MEDIA_ID_ON_DEMAND")
                    || parentMediaId.contains("MEDIA_ID_STATIONS")) {

                    parentMediaId.split("|").let { keyValues ->
                        if (keyValues.size > 1) {
                            keyValues[1].toStringMap().apply {
                                val stationId = get("stationId")
                                val featureId = get("featureId")
                                val feedId = get("feedId")
                                if (parentMediaId.contains("MEDIA_ID_ON_DEMAND")) {
                                    // The most specific match comes first. For example, stationId
                                    // plus featureId plus feedId goes to loadOnDemandEpisodes,
                                    // stationId plus featureId goes to loadOnDemandFeature, and
                                    // stationId alone goes to loadOnDemandStation. A featureId
                                    // without a stationId matches no branch.
                                    when {

                                        // on demand station episode
                                        stationId != null && featureId != null && feedId != null -> {
                                            loadOnDemandEpisodes(parentMediaId, stationId, featureId, feedId, mediaItems)
                                        }

                                        // on demand station feature
                                        stationId != null && featureId != null -> {
                                            loadOnDemandFeature(parentMediaId, stationId, featureId, mediaItems)
                                        }

                                        // on demand station
                                        stationId != null -> {
                                            loadOnDemandStation(parentMediaId, stationId, mediaItems)
                                        }
                                    }
                                } else if (parentMediaId.contains("MEDIA_ID_STATIONS")) {
                                    // A feedId in a station id is ignored. Only stationId and
                                    // featureId decide between feature episodes and the station
                                    // directory.
                                    when {

                                        // station live feature
                                        stationId != null && featureId != null -> {
                                            loadStationOnDemandEpisodes(parentMediaId, stationId, featureId, mediaItems)
                                        }

                                        // station directory
                                        stationId != null -> {
                                            loadStationDirectory(parentMediaId, stationId, mediaItems)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Ids matching neither category return an empty, non-selectable list.
                    useSelection = false
                }
            }
        }
        return Pair(useSelection, mediaItems)
    }

    protected override fun playMedia(mediaId: String?, metaData: Bundle?) {
        if (mediaId == null) { return }
        // The queue is rebuilt only when the hierarchy has at least two parts. Otherwise playback
        // starts from whatever queue already exists.
        val hierarchy: Array<String> = MediaIDHelper.extractBrowseCategoryFromMediaID(mediaId)
        if (hierarchy.size >= 2) {
            val category = hierarchy[0]
            val keyValues = category.split("|").toTypedArray()
            // Suggested playback rebuilds the suggested map from the current stations, stores it
            // in both the catalog and mCurrentList, and tags the queue "__SUGGESTED__", which
            // playMusic matches exactly.
            if (category == "__SUGGESTED__") {
                // if suggested, create a queue
                AutoMediaCatalog.suggestedMediaItemsMap = AutoMediaCatalog.createMediaMetaDataFromStationServices(
                    TemplateAppCore.getStations()
                )
                AndroidAutoManager.mCurrentList = AutoMediaCatalog.suggestedMediaItemsMap
                updateNowPlayingQueue(
                    QueueHelper.convertToQueue(AutoMediaCatalog.suggestedMediaItemsMap.values.toMutableList()),
                    "__SUGGESTED__"
                )
            } else if (category == "MEDIA_ID_STATIONS") {
                // Reuses the station map already held by the catalog, without rebuilding it.
                AndroidAutoManager.mCurrentList = AutoMediaCatalog.currentStationsMediaItemMap
                // Set current playing queue
                updateNowPlayingQueue(
                    QueueHelper.convertToQueue(AutoMediaCatalog.currentStationsMediaItemMap.values.toMutableList()),
                    "MEDIA_ID_STATIONS"
                )
            } else if (category.contains("MEDIA_ID_ON_DEMAND") && keyValues.size > 1) {
                // feedId takes precedence over featureId. For example, a category carrying feedId
                // f1 and featureId x queues the feed map for f1, tagged "MEDIA_ID_ON_DEMAND|f1".
                // playMusic recognises that tag by its contains check.
                val hierarchyMap = keyValues[1].toStringMap()
                val feedId = hierarchyMap["feedId"]
                val featureId = hierarchyMap["featureId"]
                if (feedId != null) {
                    // If the lookup returns null, mCurrentList becomes null and the previous
                    // now-playing queue is left unchanged.
                    AndroidAutoManager.mCurrentList = AutoMediaCatalog.getOnDemandChannelMediaMetadataItemMapFor(feedId)
                    // Set current playing queue
                    AndroidAutoManager.mCurrentList?.let { currentList ->
                        updateNowPlayingQueue(
                            QueueHelper.convertToQueue(currentList.values.toMutableList()),
                            "MEDIA_ID_ON_DEMAND|${feedId}"
                        )
                    }
                } else if (featureId != null) {
                    AndroidAutoManager.mCurrentList = AutoMediaCatalog.getOnDemandFeatureMediaMetadataItemMapFor(featureId)
                    // Set current playing queue
                    AndroidAutoManager.mCurrentList?.let { currentList ->
                        updateNowPlayingQueue(
                            QueueHelper.convertToQueue(currentList.values.toMutableList()),
                            "MEDIA_ID_ON_DEMAND|${featureId}"
                        )
                    }
                }
            }
        }
        // Runs on every non-null id, whether or not a queue was rebuilt above.
        startPlayingQueue(mediaId)
    }

    override val rootExtras: Bundle? get() {
        return null
    }

    /**
     * Both arguments are ignored. The current station is preloaded, with no callback, only when
     * the shared queue or its mediaId is missing.
     */
    protected override fun preLoadQueue(queue: ArrayList<MediaSessionCompat.QueueItem>?, mediaId: String?) {
        // nothing queued yet, so prepare the current station
        if (AndroidAutoManager.nowPlayingQueue.playingQueue == null || AndroidAutoManager.nowPlayingQueue.mediaId == null) {
            preLoadCurrentStation()
        }
    }

    /**
     * The key-value data is parsed from uniqueMusicID, but which branch runs depends on the tag of
     * the now-playing queue. A queue whose mediaId matches none of the branches plays nothing.
     */
    protected override fun playMusic(uniqueMusicID: String, nowPlayingQueue: QueueHelper.QueueState, musicType: String) {
        uniqueMusicID.toStringMap().apply {

            val stationId = get("stationId")

            // For station or suggested queues, the catalog is switched to the item's station
            // first, and only if that station is not already current, before the current station
            // is played.
            if (nowPlayingQueue.mediaId == "MEDIA_ID_STATIONS" || nowPlayingQueue.mediaId == "__SUGGESTED__") {
                stationId?.let {
                    if (!AutoMediaCatalog.isCurrentStation(stationId)) {
                        AutoMediaCatalog.switchStationTo(stationId)
                    }
                }
                AutoMediaCatalog.getCurrentStation()?.let { station ->
                    val playingQueue = AndroidAutoManager.nowPlayingQueue.playingQueue
                    // When isGreaterThan(1) holds for the queue size, the station is played by its
                    // index in the catalog's stations list. An index below zero means the station
                    // was not found there, and nothing plays.
                    if (playingQueue != null && playingQueue.size.isGreaterThan(1)) {
                        AutoMediaCatalog.getStationIdx(station).let { idx ->
                            if (idx >= 0) {
                                AutoMediaCatalog.stations.play(idx)
                            }
                        }
                    } else {
                        station.play()
                    }
                }
            } else if (nowPlayingQueue.mediaId?.contains("MEDIA_ID_ON_DEMAND") == true) {

                // On-demand items play from mCurrentIndexOnQueue, not from an index in
                // uniqueMusicID. Having both featureId and feedId selects the feed's channel
                // items; featureId alone selects the feature items; without a featureId nothing
                // plays. A null lookup also plays nothing.
                val featureId = get("featureId")
                val feedId = get("feedId")
                when {
                    featureId != null && feedId != null -> {
                        AutoMediaCatalog.getOnDemandChannelItemsFor(feedId).let { services ->
                            if (services != null) {
                                services.play(AndroidAutoManager.mCurrentIndexOnQueue)
                            }
                        }
                    }

                    featureId != null -> {
                        AutoMediaCatalog.getOnDemandFeatureItemsFor(featureId).let { services ->
                            if (services != null) {
                                services.play(AndroidAutoManager.mCurrentIndexOnQueue)
                            }
                        }
                    }
                }

            } else if (nowPlayingQueue.mediaId?.contains("MEDIA_ID_SEARCH") == true) {
                // An index at or past the end of the search results returns without playing. A
                // Station result whose id is not the current station switches the catalog to it
                // first.
                val services = AutoMediaCatalog.searchResults
                val currentIndexOnQueue = AndroidAutoManager.mCurrentIndexOnQueue
                if (services != null && services.isNotEmpty()) {
                    if (currentIndexOnQueue >= services.size) { return }
                    val service = services[currentIndexOnQueue]
                    if (service is Startup.Station) {
                        if (service.id?.let { !AutoMediaCatalog.isCurrentStation(it) } == true) {
                            service.id?.let { AutoMediaCatalog.switchStationTo(it) }
                        }
                    }
                    services.play(currentIndexOnQueue)
                }
            }
        }
    }

    /**
     * Does nothing when the catalog has no current station, and onPrepared is then never invoked.
     * Otherwise the callback is passed to the closure launched on Dispatchers.IO.
     */
    private fun preLoadCurrentStation(onPrepared: (() -> Unit)? = null) {
        AutoMediaCatalog.getCurrentStation()?.let { station ->
            CoroutineScope(Dispatchers.IO).launch(
                block = AutoLibServicePreLoadCurrentStationClosure(station, this@AutoLibService, onPrepared)
            )
        }
    }

    /**
     * The base connect logic runs first. The current provider is then saved and ours installed, so
     * return-to-live is offered only while connected.
     */
    override fun onAndroidAutoConnected() {
        super.onAndroidAutoConnected()

        // return to live
        previousActionProvider = AndroidAutoManager.mediaSessionCustomActionProvider
        AndroidAutoManager.mediaSessionCustomActionProvider = customActionProvider
    }

    /**
     * After the base disconnect and the core exit handling, the saved provider is restored, or a
     * new default provider if none was saved.
     */
    override fun onAndroidAutoDisconnected() {
        super.onAndroidAutoDisconnected()

        Core.handleExitFromTaskRemove()

        AndroidAutoManager.mediaSessionCustomActionProvider =
            previousActionProvider ?: DefaultCustomActionProvider()
    }

    /**
     * The player is initialised and AndroidAutoManager.config assigned before super.onCreate, so
     * both are in place before the base class's creation code runs. The config wires the shared
     * Player, session handler, parser factory, analytics, lifecycle tracker and lock-screen
     * activity.
     */
    override fun onCreate() {

        // init the player
        Player.init(this)

        // setup android auto
        AndroidAutoManager.config = AndroidAutoConfig(
            Player,
            MediaSessionHandler,
            PlaylistParserFactory(),
            Analytics,
            ActivityLifecycleTracker,
            _lockscreenActivityClass = TAAndroidAutoLockScreenActivity::class.java
        )

        super.onCreate()
    }

    companion object {
        const val STATION_ON_DEMAND_MAX_LIST_SIZE = 10
        /**
         * Shared by CustomActionProvider, which publishes the action, and handleCustomAction,
         * which recognises it. The value must stay identical in both places.
         */
        const val CUSTOM_ACTION_RETURN_TO_LIVE = ".action.RETURN_TO_LIVE"
    }

    /*
    ON DEMAND
     */

    /**
     * generate media content under the given stationId
     */
    internal fun loadOnDemandStation(parentMediaId: String,
                                    stationId: String,
                                    mediaItems: MutableList<MediaBrowserCompat.MediaItem>) {

        // If the station is unknown or has no ON_DEMAND features, the caller is notified at once
        // with the list unchanged. Exactly one feature skips the feature list and opens that
        // feature directly, with "" passed when its id is null. Two or more features produce a
        // feature list asynchronously.
        val onDemandFeatures = TemplateAppCore.getStationWithId(stationId)?.getFeatureByType(Startup.FeatureType.ON_DEMAND)

        if (onDemandFeatures.isNullOrEmpty()) {
            notifyChildrenLoaded(mediaItems, parentMediaId)
        } else {
            if (onDemandFeatures.size == 1) {
                loadOnDemandFeature(parentMediaId, stationId, onDemandFeatures.first().id ?: "", mediaItems)
            } else {
                loadODFeatures(parentMediaId, stationId, mediaItems)
            }
        }
    }

    /**
     * generate the features of the given station
     */
    private fun loadODFeatures(parentMediaId: String,
                                       stationId: String,
                                       mediaItems: MutableList<MediaBrowserCompat.MediaItem>) {
        // The feature list is generated by a closure on Dispatchers.IO, which receives the
        // caller's list and parent id.
        CoroutineScope(Dispatchers.IO).launch(
            block = AutoLibServiceLoadODFeaturesClosure(
                stationId,
                mediaItems,
                this@AutoLibService,
                parentMediaId
            )
        )
    }

    /**
     * load the feature
     *      - if only one feed present, generate episode list
     *      - if multiple feeds present, generate channel list
     */
    private fun loadOnDemandFeature(parentMediaId: String,
                                            stationId: String,
                                            featureId: String,
                                            mediaItems: MutableList<MediaBrowserCompat.MediaItem>) {

        // feeds is null when the feature is not found, and is then treated like an empty feed
        // list. A single feed with an id opens its episodes directly. A single feed without an id
        // notifies with the unchanged list. Two or more feeds produce a channel list.
        AutoMediaCatalog.getFeatureById(stationId, featureId)?.feeds.let { feeds ->

            if (feeds.isNullOrEmpty()) {
                notifyChildrenLoaded(mediaItems, parentMediaId)
            } else {
                when {
                    feeds.size == 1 -> {
                        feeds.first().id?.let { feedId ->
                            loadOnDemandEpisodes(
                                parentMediaId,
                                stationId,
                                featureId,
                                feedId,
                                mediaItems
                            )
                        } ?: notifyChildrenLoaded(mediaItems, parentMediaId)
                    }
                    else -> {
                        // generate channels
                        loadODChannels(parentMediaId, feeds, stationId, featureId, mediaItems)
                    }
                }
            }
        }
    }

    /**
     * generate a list of channels
     */
    private fun loadODChannels(parentMediaId: String,
                                       feeds: List<Startup.Station.Feed>,
                                       stationId: String,
                                       featureId: String,
                                       mediaItems: MutableList<MediaBrowserCompat.MediaItem>) {
        // The channels are built from the feeds already resolved by loadOnDemandFeature, so the
        // feeds are not looked up again.
        CoroutineScope(Dispatchers.IO).launch(
            block = AutoLibServiceLoadODChannelsClosure(
                feeds,
                stationId,
                featureId,
                mediaItems,
                this@AutoLibService,
                parentMediaId
            )
        )
    }

    /**
     * Episodes already held by the catalog for this feature and feed pair are served by a closure
     * on Dispatchers.IO. Otherwise the feed is first fetched through TemplateAppCore.startODFeed,
     * and the closure that builds the items runs only in its callback.
     */
    private fun loadOnDemandEpisodes(parentMediaId: String,
                                             stationId: String,
                                             featureId: String,
                                             feedId: String,
                                             mediaItems: MutableList<MediaBrowserCompat.MediaItem>) {
        if (AutoMediaCatalog.hasODMediaItemsFor(featureId, feedId)) {
            // already loaded
            CoroutineScope(Dispatchers.IO).launch(
                block = AutoLibServiceLoadOnDemandEpisodesClosure(featureId, feedId, mediaItems, this@AutoLibService, parentMediaId)
            )
        } else {
            // generate the media items
            TemplateAppCore.startODFeed(stationId, featureId, feedId) { feeds ->
                CoroutineScope(Dispatchers.IO).launch(
                    block = AutoLibServiceLoadFetchedOnDemandEpisodesClosure(
                        feeds,
                        this@AutoLibService,
                        mediaItems,
                        parentMediaId,
                        featureId,
                        feedId
                    )
                )
            }
        }
    }

    /*
    STATION
     */

    /**
     * generate the directory under the given stationId
     */
    internal fun loadStationDirectory(parentMediaId: String,
                                             stationId: String,
                                             mediaItems: MutableList<MediaBrowserCompat.MediaItem>) {
        // The directory is built by a closure on Dispatchers.IO, which receives the caller's list
        // and parent id.
        CoroutineScope(Dispatchers.IO).launch(
            block = AutoLibServiceLoadStationDirectoryClosure(
                stationId,
                mediaItems,
                this@AutoLibService,
                parentMediaId
            )
        )
    }

    /**
     * load the on demand episodes of the station feature
     */
    private fun loadStationOnDemandEpisodes(parentMediaId: String,
                                           stationId: String,
                                           featureId: String,
                                           mediaItems: MutableList<MediaBrowserCompat.MediaItem>) {

        // apply returns its receiver, so the trailing elvis runs only when the station feature
        // itself is not found. Cached episodes are checked by featureId alone, unlike the feature
        // and feed check used for on-demand episodes. When nothing is cached, all feeds of the
        // feature are fetched through startODFeeds before the closure runs.
        TemplateAppCore.getStationFeatureById(stationId, featureId)?.apply {

            when {
                feeds.isNullOrEmpty() -> {
                    // no feeds, notify fail
                    notifyChildrenLoaded(mediaItems, parentMediaId)
                }
                AutoMediaCatalog.hasODMediaItemsFor(featureId) -> {
                    CoroutineScope(Dispatchers.IO).launch(
                        block = AutoLibServiceLoadStationOnDemandEpisodesClosure(
                            featureId,
                            mediaItems,
                            this@AutoLibService,
                            parentMediaId
                        )
                    )
                }
                else -> {
                    // generate the media items
                    TemplateAppCore.startODFeeds(stationId, featureId) { loadedFeeds ->
                        CoroutineScope(Dispatchers.IO).launch(
                            block = AutoLibServiceLoadFetchedStationOnDemandEpisodesClosure(
                                loadedFeeds,
                                this@AutoLibService,
                                mediaItems,
                                parentMediaId,
                                featureId
                            )
                        )
                    }
                }
            }
        } ?: notifyChildrenLoaded(mediaItems, parentMediaId) // no feed, notify fail
    }

}
