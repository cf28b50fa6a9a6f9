/*
 * Turns a track feed into LiveData for the now-playing track and the recently-played lists, and
 * schedules when the feed is fetched again. init builds the feed and subscribes to it on the main
 * thread. Each result reaches handleFeedResult, which sorts the tracks and picks the current one,
 * either by matching the stream's title and artist or by server time minus the bearer's feed
 * delay. Each sync posts its lists and calls startFeedIn with the time until the current track
 * ends or the next one starts; that one-shot ticker then restarts the feed, closing the loop.
 * Player METADATA events update title and artist and may force an immediate restart.
 */
package com.renvolia.framework.feed.tracks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerController
import app.feed3.BaseFeedProvider
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import app.feed3.Track
import app.feed3.TrackList
import time.toTimeAsString
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import app.logging3.debug
import rk.PlayerEventListener

/**
 * Listens to player events so that stream metadata changes reach the helper; init registers it and
 * clearDown removes it. TR is the feed's track list type and TT its element type.
 */
@Suppress("unused")
class TracksFeedHelper<TR : TrackList<TT>, TT : Track> : PlayerEventListener {

    //region Companion Object
    companion object {
    }
    //endregion Companion Object

    //region Private Variables
    internal var feedProvider: BaseFeedProvider<*>? = null
    /**
     * Read together with feedProvider and factory on every ticker tick to rebuild the feed; if any
     * of the three is null, the tick restarts nothing.
     */
    internal var feedConfig: FeedConfig? = null

    /**
     * initFeed replaces this with a new instance on every restart, after startFeed has stopped the
     * previous one.
     */
    var feed: TracksFeed<TR>? = null
        private set

    internal var factory: TracksFeedFactory<TR, TT>? = null

    private var player: PlayerController? = null

    /**
     * Holds the pending one-shot poll. At most one is kept, because startFeedIn cancels the
     * previous one before creating another.
     */
    private var tickerChannel: ReceiveChannel<Unit>? = null

    /**
     * Poll delay in milliseconds, used when a result has neither a current nor an upcoming track;
     * init overwrites it.
     */
    private var defaultUpdateInterval: Long = 30000

    /**
     * Null means the current bearer's own setting decides, as in syncOnAllStreamsMetaData(). The
     * field starts as false, but init stores null when no value is passed.
     */
    private var syncOnAllStreamsMetaData: Boolean? = false

    /**
     * currentNowPlaying and allTracks are written with setValue, so on the main thread; the
     * recently played lists are written with postValue from the sync methods.
     */
    private val currentNowPlaying = MutableLiveData<TT>()
    private val allTracks = MutableLiveData<List<TT>?>()
    private val recentlyPlayedList = MutableLiveData<List<TT>>()

    /**
     * Holds the current track first, followed by the recently played tracks; it equals the
     * recently played list when there is no current track.
     */
    private val recentlyPlayedPlusNowPlayingList = MutableLiveData<List<TT>>()

    /**
     * Last title and artist parsed from stream metadata and stripped by nonAlphanumericRegex. Both
     * stay null until a METADATA event supplies them, and resolveTracksByMetadata compares them
     * against feed tracks.
     */
    private var title: String? = null
    private var artist: String? = null

    /**
     * A pair of title then artist, each an empty string when it was not parsed.
     */
    var metadataTitleAndArtist = MutableLiveData<Pair<String, String>>()
        private set

    /**
     * Template whose " - " separated pieces give the positions of #ARTIST# and #TITLE# in the
     * metadata string.
     */
    private var metaDataTitleAndArtistStructure: String = "#ARTIST# - #TITLE#"

    /**
     * Removes every character except ASCII letters, digits and spaces, so "Café (Live)" becomes
     * "Caf Live". It is applied to both the metadata and the feed tracks, so the two compare
     * alike.
     */
    private val nonAlphanumericRegex = "[^A-Za-z0-9 ]".toRegex()
    //endregion Private Variables

    //region Feed Methods
    internal fun startDefaultFeedPolling() {
        // Start polling to continuously keep an eye on feed
        startFeedIn(defaultUpdateInterval)
    }

    /**
     * Must run on the main thread, because allTracks and currentNowPlaying are set with setValue.
     * Tracks are sorted by start time first, which resolveTracksAt relies on. A result with no
     * data gives an empty list, which time sync turns into no current track and a poll after
     * defaultUpdateInterval.
     */
    internal fun handleFeedResult(result: HandlerResult<TR>) {
        // Get list of all tracks in feed result
        val allTracksList: List<TT> = (result.data?.tracks?.toList() as List<TT>?)?.sortedWith(
            compareBy { it.startTimeMs }
        ) ?: mutableListOf()
        allTracks.value = allTracksList
        // Attempt to sync on track title and artist
        // if enabled and title/artist is not blank
        val track = if (syncOnAllStreamsMetaData() &&
            !title.isNullOrEmpty() &&
            !artist.isNullOrEmpty()
        ) {
            debug("Sync on meta data enabled and have title and artist, attempting to sync")
            // If sync by title and artist fails to find track, try sync by time
            syncTrackByMetadata(
                title, artist,
                allTracksList,
                result.httpServerTime
            ) ?: kotlin.run {
                debug("No track found during sync, falling back to time based sync")
                // If sync by time fails just post null
                syncTrackByTime(allTracksList, result.httpServerTime)
            }
        } else {
            debug("Sync on meta data disabled or title and/or artist is empty, syncing on time instead")
            // Otherwise sync by time
            syncTrackByTime(allTracksList, result.httpServerTime)
        }
        setCurrentNowPlaying(track)
    }

    /**
     * Each call replaces feed and launches another main-thread coroutine subscribed to it; init
     * and startFeed are its callers.
     */
    private fun initFeed(
        factory: TracksFeedFactory<TR, TT>,
        feedConfig: FeedConfig,
        feedProvider: BaseFeedProvider<*>
    ) {
        feed = factory.create(feedConfig, feedProvider)

        // Results are handled on the main thread because handleFeedResult writes LiveData with
        // setValue. The subscription is opened at once: the feed keeps no result for a late
        // subscriber, and a caller may start it straight after.
        CoroutineScope(Dispatchers.Main).launch(start = CoroutineStart.UNDISPATCHED) {
            // Handle each feed result on the main thread
            feed?.openSubscription { result ->
                launch { handleFeedResult(result) }
            }
        }
    }

    /**
     * Classifies every track against time in one pass. A track spanning time is current, the one
     * starting soonest after time is next, and any that ended before time is recently played.
     * Example with time 1000: A [0,500] goes to recently played, B [600,1200] becomes current, and
     * C starting at 1300 (300 ms away) becomes next. D starting at 1400 is ignored, because 400 is
     * not below 300.
     */
    private fun resolveTracksAt(time: Long, allTracks: List<TT>): ResolvedTracks<TT> {
        val recentlyPlayedList = mutableListOf<TT>()
        var currentTrack: TT? = null
        var nextTrack: TT? = null
        var nextTrackEstimatedTimeInMillis = Long.MAX_VALUE
        debug("resolveTracksForTime ${Date(time).toTimeAsString(format = "HH:mm:ss")}")
        debug("-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-")
        allTracks.forEach { track ->
            debug("Resolving track : $track")
            // Both bounds are inclusive, so a track ending exactly at time is still current and is
            // not counted as recently played.
            if (track.startTimeMs <= time && track.endTimeMs >= time) {
                debug("--Track is current track")
                debug("--End Time : ${Date(track.endTimeMs).toTimeAsString(format = "HH:mm:ss")}")
                when {
                    // When two tracks span time, the later start wins and the other moves to
                    // recently played. Because the list is sorted by start, an equal start also
                    // replaces the earlier track.
                    currentTrack !== null -> {
                        currentTrack!!.debug("--But current track already exists?!, checking if track is more recent")
                        when {
                            track.startTimeMs < currentTrack!!.startTimeMs -> {
                                currentTrack!!.debug("--Track is older, adding to recently played")
                                // The current track set already is newer
                                recentlyPlayedList.add(track)
                            }
                            else -> {
                                currentTrack!!.debug("--Track is more recent, is new current track")
                                // This track is more recent then the already set track
                                recentlyPlayedList.add(currentTrack!!)
                                currentTrack = track
                            }
                        }
                    }
                    else -> currentTrack = track
                }
            } else if (track.startTimeMs > time) {
                val estimatedTimeInMillis = track.startTimeMs - time
                // The comparison is strict, so among tracks with the same start the first one is
                // kept.
                if (estimatedTimeInMillis < nextTrackEstimatedTimeInMillis) {
                    debug("--Track is coming up")
                    debug("--Start Time : ${Date(track.startTimeMs).toTimeAsString(format = "HH:mm:ss")}")
                    nextTrack = track
                    nextTrackEstimatedTimeInMillis = estimatedTimeInMillis
                }
            }
            // A track spanning time never lands here, so each ended track is added once; displaced
            // overlapping tracks are added only by the branch above.
            if (track.endTimeMs < time) {
                debug("--Track was played recently")
                recentlyPlayedList.add(track)
            }
        }
        debug("#######################################################")
        return ResolvedTracks(
            recentlyPlayedTracks = recentlyPlayedList,
            currentTrack = currentTrack,
            nextTrack = nextTrack
        )
    }

    /**
     * Matches title and artist exactly and case-sensitively against each track's cleaned title and
     * artist. Only tracks not yet ended by the device clock are considered, not the server time
     * used elsewhere. When several tracks match, the last in the list wins. nextTrack stays null,
     * so scheduling after a metadata match always waits for the current track's end.
     */
    private fun resolveTracksByMetadata(title: String?, artist: String?, allTracks: List<TT>): ResolvedTracks<TT> {
        val recentlyPlayedList = mutableListOf<TT>()
        var currentTrack: TT? = null
        allTracks.forEach { track ->
            if (track.title?.trim()?.replace(nonAlphanumericRegex, "") == title &&
                track.artist?.trim()?.replace(nonAlphanumericRegex, "") == artist &&
                track.endTimeMs >= System.currentTimeMillis()
            ) {
                currentTrack = track
            }
        }
        // With a match, recently played holds every track ending before the match ends; without
        // one, it holds every track the device clock shows as ended.
        allTracks.forEach { track ->
            currentTrack?.let {
                if (track.endTimeMs < it.endTimeMs
                ) {
                    recentlyPlayedList.add(track)
                }
            } ?: run {
                if (track.endTimeMs < System.currentTimeMillis()) {
                    recentlyPlayedList.add(track)
                }
            }
        }
        return ResolvedTracks(
            recentlyPlayedTracks = recentlyPlayedList,
            currentTrack = currentTrack
        )
    }

    /**
     * Compares with equals, so a track equal to the held one leaves the LiveData untouched and
     * observers are not notified again.
     */
    private fun setCurrentNowPlaying(nowPlaying: TT?) {
        if (nowPlaying == currentNowPlaying.value) {
            return
        }
        currentNowPlaying.value = nowPlaying
    }

    /**
     * Suspends while it collects the feed's flow, so the caller's coroutine stays busy for as long
     * as the feed runs. The order stop, init, start keeps the new subscription open before the new
     * feed produces results.
     */
    internal suspend fun startFeed(
        factory: TracksFeedFactory<TR, TT>,
        feedConfig: FeedConfig,
        feedProvider: BaseFeedProvider<*>,
        coroutineScope: CoroutineScope
    ) {
        // Stop and clear existing feed
        stopFeed()
        // Open feed
        initFeed(factory, feedConfig, feedProvider)
        // Start feed in coroutine
        feed?.startFeedAsync(coroutineScope)?.let { feedAsyncJob ->
            // Collect values from feed flow
            feedAsyncJob.collect { }
        }
    }

    /**
     * Schedules a single feed restart after delayMilliseconds. The first tick cancels the channel,
     * so the zero period never yields a second tick. Cancelling at the start also drops any
     * earlier schedule, so only the latest call's delay counts. The restart runs on an IO
     * coroutine, and that coroutine's scope is passed to startFeed.
     */
    private fun startFeedIn(delayMilliseconds: Long) {
        // Cancel any existing ticker
        cancelTicker()
        tickerChannel = ticker(
            delayMillis = 0,
            initialDelayMillis = delayMilliseconds
        ).also { channel ->
            // Launch coroutine to collect ticks
            CoroutineScope(Dispatchers.IO).launch {
                for (tick in channel) {
                    cancelTicker()
                    // Copied to locals so that the null check smart-casts and still holds for the
                    // call, even if the fields change in the meantime.
                    val currentFactory = factory
                    val currentFeedConfig = feedConfig
                    val currentFeedProvider = feedProvider
                    if (currentFactory != null && currentFeedConfig != null && currentFeedProvider != null) {
                        startFeed(currentFactory, currentFeedConfig, currentFeedProvider, this)
                    }
                }
            }
        }
    }

    /**
     * Also called from inside the tick loop, which makes each ticker one-shot; it does nothing
     * when no poll is scheduled.
     */
    internal fun cancelTicker() {
        tickerChannel?.cancel()
        tickerChannel = null
    }

    /**
     * Posts the lists and schedules the next poll only on a match. On a miss it returns null with
     * no side effects, and handleFeedResult falls back to time sync.
     */
    private fun syncTrackByMetadata(
        title: String?,
        artist: String?,
        allTracksList: List<TT>,
        httpServerTime: Long?
    ): TT? {
        // Resolve all tracks using title and artist
        val resolvedTracks = resolveTracksByMetadata(title, artist, allTracksList)
        // Get current track
        val currentTrack = resolvedTracks.currentTrack
        if (currentTrack != null) {
            // Get recently played
            val recentlyPlayed: List<TT> = resolvedTracks.recentlyPlayedTracks ?: emptyList()
            // Post recently played list
            recentlyPlayedList.postValue(recentlyPlayed)
            // Post recently played plus current track
            val recentlyPlayedPlusCurrent = mutableListOf(currentTrack)
            // The current track goes first, then the recently played tracks in their resolved
            // order.
            recentlyPlayedPlusCurrent.addAll(recentlyPlayed)
            recentlyPlayedPlusNowPlayingList.postValue(recentlyPlayedPlusCurrent)
            // Start polling for feed/track updates
            startFeedIn(
                calculateFeedUpdateIntervalMs(
                    resolvedTracks.currentTrack,
                    resolvedTracks.nextTrack,
                    getServerTime(httpServerTime),
                    getBearerFeedDelay()
                )
            )
        }
        // Return current track
        return currentTrack
    }

    /**
     * An explicit setting from init wins. Otherwise a StreamTrackBearer's syncOnStreamMetaData()
     * decides, and any other bearer, or no player, gives false.
     */
    private fun syncOnAllStreamsMetaData() =
        syncOnAllStreamsMetaData ?: (player?.currentBearer as? StreamTrackBearer)?.syncOnStreamMetaData() ?: false

    /**
     * Unlike the metadata path, this always posts both lists and always schedules the next poll,
     * even with no current track. Example: server time 100_000 and delay 5_000 resolve tracks at
     * 95_000. A current track ending at 97_000 then gives 97_000 + 5_000 - 100_000 = 2_000 ms
     * until the next poll.
     */
    private fun syncTrackByTime(allTracksList: List<TT>, httpServerTime: Long?): TT? {
        // Resolve all tracks using the server time adjusted by the feed delay
        val resolvedTracks = resolveTracksAt(getAdjustedTime(httpServerTime), allTracksList)
        // Get current track
        val currentTrack = resolvedTracks.currentTrack
        // Get recently played
        val recentlyPlayed: List<TT> = resolvedTracks.recentlyPlayedTracks ?: emptyList()
        // Post recently played tracks
        recentlyPlayedList.postValue(recentlyPlayed)
        // Post recently played plus current track
        currentTrack?.let {
            val recentlyPlayedPlusCurrent = mutableListOf(it)
            recentlyPlayedPlusCurrent.addAll(recentlyPlayed)
            recentlyPlayedPlusNowPlayingList.postValue(recentlyPlayedPlusCurrent)
        } ?: recentlyPlayedPlusNowPlayingList.postValue(recentlyPlayed)
        // Calculate ms to next track/feed update
        // Start polling for feed/track updates
        val feedUpdateIntervalMs = calculateFeedUpdateIntervalMs(
            resolvedTracks.currentTrack,
            resolvedTracks.nextTrack,
            getServerTime(httpServerTime),
            getBearerFeedDelay()
        )
        startFeedIn(feedUpdateIntervalMs)
        // Return current track
        return currentTrack
    }

    /**
     * Stops polling and the feed, detaches from the player, and sets every LiveData to null, so
     * observers receive null. Because it uses setValue, it runs on the main thread. feedConfig
     * becomes null, so a later startFeedImmediate rebuilds nothing until init runs again.
     */
    fun clearDown() {
        cancelTicker()
        stopFeed()
        player?.removePlayerEventListener(this)
        setCurrentNowPlaying(null)
        allTracks.value = null
        currentNowPlaying.value = null
        recentlyPlayedList.value = null
        recentlyPlayedPlusNowPlayingList.value = null
        feed = null
        player = null
        feedConfig = null
        artist = null
        title = null
        metadataTitleAndArtist.value = null
    }

    fun getCurrentNowPlaying(): TT? =
        currentNowPlaying.value

    /**
     * Returns an empty list in place of null, including after clearDown.
     */
    fun getRecentlyPlayedList(): List<TT> =
        recentlyPlayedList.value ?: emptyList()

    /**
     * Returns the mutable LiveData itself, so callers can also write to it.
     */
    fun getRecentlyPlayedObservableList(): MutableLiveData<List<TT>> =
        recentlyPlayedList

    @Suppress("unused")
    fun getRecentlyPlayedPlusNowPlayingList(): List<TT> =
        recentlyPlayedPlusNowPlayingList.value ?: emptyList()

    fun getRecentlyPlayedPlusNowPlayingObservableList(): MutableLiveData<List<TT>> =
        recentlyPlayedPlusNowPlayingList

    /**
     * Stores the settings and builds the feed with a network-only config, but does not start it.
     * Polling begins with startDefaultFeedPolling, startFeedImmediate or the first metadata
     * change. The listener is registered last, so metadata events arrive only after the feed
     * fields are set.
     */
    fun init(
        syncOnAllStreamsMetaData: Boolean? = null, // If not set, the current bearer's setting is used
        player: PlayerController,
        factory: TracksFeedFactory<TR, TT>,
        feedProvider: BaseFeedProvider<*>,
        defaultUpdateInterval: Long = 30000,
        metaDataTitleAndArtistStructure: String? = "#ARTIST# - #TITLE#"
    ) {
        debug("init")
        this.defaultUpdateInterval = defaultUpdateInterval
        this.player = player
        this.syncOnAllStreamsMetaData = syncOnAllStreamsMetaData
        this.factory = factory
        // Create feed config
        val feedConfig = FeedConfig(
            loadingStrategy = LoadingStrategy.NETWORK_ONLY,
            provider = feedProvider
        )
        // Open feed
        initFeed(factory, feedConfig, feedProvider)
        this.feedConfig = feedConfig
        this.feedProvider = feedProvider

        // A null structure falls back to the default artist-first template.
        this.metaDataTitleAndArtistStructure = metaDataTitleAndArtistStructure ?: "#ARTIST# - #TITLE#"

        player.addPlayerEventListener(this)
    }

    /**
     * Only METADATA events are handled. A null metadata_title leaves the previous title and artist
     * as they were.
     */
    override fun playerEventReceived(evt: AIMPlayerEvent) {
        when (evt.event) {
            AIMPlayerEvent.PlayerEvent.METADATA -> {
                val metaData: String? = evt.data?.getString("metadata_title")
                val oldTitle = title
                val oldArtist = artist

                if (metaData != null) {
                    title = null
                    artist = null

                    // With the default template, parts is ["#ARTIST#", "#TITLE#"], so artistIndex
                    // is 0 and titleIndex is 1; "Some Band - Our Song (Edit)" gives artist "Some
                    // Band" and title "Our Song Edit". A template missing a placeholder falls back
                    // to 0 for the artist and 1 for the title.
                    val parts = metaDataTitleAndArtistStructure.split(" - ")
                    val metaDataObjects = metaData.split(" - ")

                    val artistIndex = when {
                        parts.indexOf("#ARTIST#") != -1 -> parts.indexOf("#ARTIST#")
                        else -> 0
                    }

                    val titleIndex = when {
                        parts.indexOf("#TITLE#") != -1 -> parts.indexOf("#TITLE#")
                        else -> 1
                    }

                    // Indices come from the structure, so a piece missing from the metadata string
                    // leaves that value null.
                    if (metaDataObjects.size >= 2) {
                        // Only the pieces at the two indices are used; with three or more pieces,
                        // the rest are dropped.
                        artist = metaDataObjects.getOrNull(artistIndex)?.trim()?.replace(nonAlphanumericRegex, "")
                        title = metaDataObjects.getOrNull(titleIndex)?.trim()?.replace(nonAlphanumericRegex, "")
                    } else if (metaDataObjects.isNotEmpty()) {
                        // A single piece is taken as the artist when the template puts the artist
                        // first, and otherwise as the title; the other value stays null.
                        when {
                            artistIndex == 0 -> artist = metaDataObjects[0].trim().replace(nonAlphanumericRegex, "")
                            else -> title = metaDataObjects[0].trim().replace(nonAlphanumericRegex, "")
                        }
                    }

                    // Set with setValue, so the event must arrive on the main thread.
                    metadataTitleAndArtist.value = Pair(title ?: "", artist ?: "")

                    // The feed restarts at once only when both artist and title differ from
                    // before; a change in just one of them waits for the scheduled poll.
                    if (oldArtist != artist && oldTitle != title) {
                        startFeedImmediate()
                    }
                }
            }
            else -> {}
        }
    }
    //endregion Feed Methods

    //region Calculation Methods
    private fun calculateFeedUpdateIntervalMs(
        currentTrack: TT?,
        nextTrack: TT?,
        serverEpochMs: Long,
        feedDelay: Long
    ): Long {
        // Returns the delay until the next poll. That is the time until the current track ends, or
        // else until the next one starts, each shifted by feedDelay and at least 1000 ms; with
        // neither track it is defaultUpdateInterval. Example: a current track ending at 60_000,
        // delay 5_000 and server time 63_000 give 2_000 ms. At server time 64_500 the result of
        // 500 is raised to 1000.
        debug("calculateFeedUpdateIntervalMs")
        debug("-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-")
        val interval = when {
            currentTrack == null -> when {
                nextTrack == null -> {
                    debug("No current track or next track, next poll is default $defaultUpdateInterval ms at ${Date(System.currentTimeMillis() + defaultUpdateInterval).toTimeAsString(format = "HH:mm:ss")}")
                    defaultUpdateInterval
                }
                else -> {
                    (nextTrack.startTimeMs + feedDelay - serverEpochMs).coerceAtLeast(1000).also {
                        debug("No current track but next track found ($nextTrack)")
                        debug("Start Time : ${Date(nextTrack.startTimeMs).toTimeAsString(format = "HH:mm:ss")}")
                        debug("Feed delay is : ${getBearerFeedDelay()} ms")
                        debug("next poll at ${Date(System.currentTimeMillis() + it).toTimeAsString(format = "HH:mm:ss")}")
                    }
                }
            }
            else -> {
                (currentTrack.endTimeMs + feedDelay - serverEpochMs).coerceAtLeast(1000).also {
                    debug("Current track found ($currentTrack)")
                    debug(
                        "End Time : ${Date(currentTrack.endTimeMs).toTimeAsString(
                            format = "HH:mm:ss"
                        )}"
                    )
                    debug(
                        "Feed delay is : ${getBearerFeedDelay()} ms"
                    )
                    debug(
                        "next poll at ${Date(System.currentTimeMillis() + it).toTimeAsString(
                            format = "HH:mm:ss"
                        )}"
                    )
                }
            }
        }
        debug("#######################################################")
        return interval
    }

    /**
     * Feed delay in milliseconds from a StreamTrackBearer; it is 0 for any other bearer, for no
     * bearer and for no player.
     */
    private fun getBearerFeedDelay(): Long =
        player?.currentBearer?.let { bearer ->
            if (bearer is StreamTrackBearer)
                bearer.streamTrackFeedDelay
            else
                null
        } ?: 0

    /**
     * Falls back to the device clock when the response carried no server time.
     */
    private fun getServerTime(httpServerTime: Long?): Long {
        return httpServerTime ?: System.currentTimeMillis()
    }

    // Server time shifted back by the stream's feed delay
    private fun getAdjustedTime(httpServerTime: Long?): Long {
        return getServerTime(httpServerTime) - getFeedDelay()
    }

    private fun getFeedDelay(): Long {
        return getBearerFeedDelay()
    }
    //endregion Calculation Methods

    //region Subscription Methods
    fun startFeedImmediate() {
        // Uses the same one-shot ticker with no initial delay, so the restart still runs on an IO
        // coroutine and replaces any pending poll.
        startFeedIn(0)
    }
    //endregion Subscription Methods

    //region Observation Methods
    fun startObservingCurrentNowPlaying(observer: Observer<TT>) {
        // observeForever is not tied to a lifecycle, so each observer stays registered until the
        // matching stopObserving call.
        currentNowPlaying.observeForever(observer)
    }

    fun startObservingRecentlyPlayedList(observer: Observer<List<TT>>) {
        recentlyPlayedList.observeForever(observer)
    }

    fun startObservingRecentlyPlayedPlusNowPlayingList(observer: Observer<List<TT>>) {
        recentlyPlayedPlusNowPlayingList.observeForever(observer)
    }
    //endregion Observation Methods

    //region Unobservation Methods
    fun stopFeed() {
        // Leaves the ticker running, so a scheduled poll can still rebuild and restart the feed;
        // clearDown cancels the ticker first.
        feed?.stopFeed()
    }

    fun stopObservingCurrentNowPlaying(observer: Observer<TT>) {
        currentNowPlaying.removeObserver(observer)
    }

    fun stopObservingRecentlyPlayedList(observer: Observer<List<TT>>) {
        recentlyPlayedList.removeObserver(observer)
    }

    fun stopObservingRecentlyPlayedPlusNowPlayingList(observer: Observer<List<TT>>) {
        recentlyPlayedPlusNowPlayingList.removeObserver(observer)
    }
    //endregion Unobservation Methods

    //region Nested Class
    class ResolvedTracks<TT : Track>(
        val recentlyPlayedTracks: List<TT>? = null,
        val currentTrack: TT? = null,
        val nextTrack: TT? = null
    )
    //endregion Nested Class
}
