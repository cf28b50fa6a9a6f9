/*
 * Serves a media browse tree and transport controls to car hosts by bridging
 * MediaBrowserServiceCompat callbacks to the shared AndroidAutoManager. onGetRoot checks the
 * caller, picks a car or suggestion root, and kicks off a cold or warm app start. onLoadChildren
 * either answers at once from fetchChildren or parks the Result in pendingResults, and the parked
 * result is filled later by onAppInitialised or notifyChildrenLoaded. Skip and queue commands read
 * and write the manager's now-playing queue and current index, then hand a split "<music
 * id>|<music type>" media id to the subclass's playMusic. Connection callbacks registered for the
 * car root install the session callback on connect and tear the wiring down on disconnect.
 */
package com.renvolia.framework.androidauto

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.MediaSessionCompat.QueueItem
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import app.logging2.AppLogger
import app.logging3.Logger as RDebug
import app.player2.ConnectionCallback
import app.player2.PlayerService
import app.speech.TextToSpeechManager
import com.renvolia.framework.utils.androidauto.ConnectionMonitor
import com.renvolia.framework.utils.androidauto.isAndroidAutoConnected
import java.util.Locale

/**
 * Subclasses supply the tree contents, page names, playback and custom actions; everything else in
 * the flow is driven from here.
 */
@Suppress("MemberVisibilityCanBePrivate", "SpellCheckingInspection")
abstract class AndroidAutoService : MediaBrowserServiceCompat(), PlayerService {

    /**
     * Keys and values that a subclass can put into rootExtras to tell the host how to lay out
     * browsable and playable items.
     */
    companion object {

        // Extras used when requesting hints and suggestion
        const val CONTENT_STYLE_SUPPORTED = "android.media.browse.CONTENT_STYLE_SUPPORTED"

        // Hints specifically for the Cars
        const val CONTENT_STYLE_BROWSABLE_HINT = "android.media.browse.CONTENT_STYLE_BROWSABLE_HINT"
        const val CONTENT_STYLE_PLAYABLE_HINT = "android.media.browse.CONTENT_STYLE_PLAYABLE_HINT"

        // Value indicating the content should be presented as a list.
        const val CONTENT_STYLE_LIST_ITEM_HINT_VALUE = 1

        // Value indicating the content should be presented as a grid item.
        const val CONTENT_STYLE_GRID_ITEM_HINT_VALUE = 2
    }

    // root can be either SUGGESTED or CAR mode
    enum class MODE {
        /**
         * Set in onGetRoot from the root hints and reset to UNSET in onUnbind; only CAR causes
         * connection monitoring and its teardown.
         */
        UNSET, SUGGESTION, CAR
    }

    /**
     * Chosen in onGetRoot: COLD when the app is not yet initialised, WARM when it already is.
     */
    enum class StartType {
        WARM, COLD
    }

    /**
     * Sent back with every BrowserRoot, whichever root id was chosen.
     */
    abstract val rootExtras: Bundle?

    protected abstract fun fetchChildren(parentMediaId: String): Pair<Boolean, List<MediaItem>>

    /**
     * A null result means notifyPageView reports nothing for that parent.
     */
    protected abstract fun getPageName(parentId: String?): String?

    protected abstract fun playMedia(mediaId: String?, extras: Bundle?)

    /**
     * Receives the music id and music type already split from a queue item's media id, plus the
     * manager's shared queue state.
     */
    protected abstract fun playMusic(uniqueMusicID: String, nowPlayingQueue: QueueHelper.QueueState, musicType: String)

    abstract fun addCustomActions(stateBuilder: PlaybackStateCompat.Builder)

    private var connected = false

    /**
     * Registered only when the car root is served; removed both in onAndroidAutoDisconnected and
     * in onUnbind for car mode.
     */
    private val connectionCallback = object : ConnectionCallback {
        override fun onConnected() {
            connected = true
            AndroidAutoManager.onAndroidAutoConnected()
            onAndroidAutoConnected()
        }

        override fun onDisconnected() {
            connected = false
            AndroidAutoManager.onAndroidAutoDisconnected()
            onAndroidAutoDisconnected()
        }
    }

    private var clientUid = -1
    /**
     * Assigned in onGetRoot before isClientConnectionAllowed reads it; reading it earlier would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var clientPackageName: String

    private var playbackMode: Int = 1
    /**
     * Holds only the most recent parent id, so executePendingDirectoryOperations replays a single
     * directory even if several are parked in pendingResults.
     */
    private var pendingParentId: String? = null
    private var mode = MODE.UNSET

    /**
     * A null value marks a parked result that has already been consumed, so it is not sent twice.
     */
    private var pendingResults = HashMap<String, Result<List<MediaItem>>?>()

    /**
     * Directory replays run before pending playback so a waiting browse request is answered first;
     * the queue is then cleared by passing nulls to preLoadQueue.
     */
    protected open fun onAppInitialised() {
        RDebug.d(this, "appInitialised")
        executePendingDirectoryOperations()
        executePendingPlaybackOperations()
        playbackMode = 1
        preLoadQueue(null, null)
    }

    /**
     * The pending id is recorded by onPlayFromMediaId while the app is still initialising, and
     * cleared after one attempt.
     */
    private fun executePendingPlaybackOperations() {
        RDebug.d(this, "executePendingPlaybackOperations()")
        AndroidAutoManager.pendingPlayFromMediaId?.let {
            RDebug.i(it, "Pending play for $it exists, attempting to play media")
            playMedia(it, null)
            AndroidAutoManager.clearPendingPlayFromMedia()
        }
    }

    /**
     * Below API level S this always returns false, so on older devices a client is admitted only
     * while the car connection is up.
     */
    private fun isCallerAuthorized(clientUid: Int, clientPackageName: String): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            isPackageAuthorized(clientPackageName, clientUid)
    }

    private val allowedPackages = listOf(
        "com.google.android.projection.gearhead",
        "com.android.car.media",
        "com.android.car.carlauncher"
    )

    /**
     * Admission is decided by package name; an allowed package still fails when it arrives under
     * the system uid.
     */
    private fun isPackageAuthorized(callingPackage: String, callingUid: Int): Boolean {
        // The system uid and system UI are not accepted; only known car hosts and the search app are.
        if (callingUid != Process.SYSTEM_UID && callingPackage != "com.android.systemui") {
            if (callingPackage in allowedPackages) return true
            if (callingPackage == "com.google.android.googlequicksearchbox") return true
        }
        return false
    }

    /**
     * While the car is connected every caller passes; otherwise the stored uid and package must
     * pass isCallerAuthorized.
     */
    private fun isClientConnectionAllowed(): Boolean {
        if (!isAndroidAutoConnected()) {
            if (!isCallerAuthorized(clientUid, clientPackageName)) {
                return false
            }
        }
        return true
    }

    /**
     * fetchChildren returning true as its first value means the data is not ready yet, so the
     * Result is parked and detached for notifyChildrenLoaded or a later replay to fill.
     */
    private fun loadDirectory(parentId: String, result: Result<List<MediaItem>>) {
        RDebug.d(this, "loadDirectory($parentId)")
        val items = fetchChildren(parentId)
        if (items.first) {
            pendingParentId = parentId
            pendingResults[parentId] = result
            RDebug.d(this, "Waiting on data...")

            try {
                // detach throws IllegalStateException if the result was already detached, which
                // happens when onLoadChildren detached it before initialisation and the replay
                // lands here again.
                result.detach()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            return
        }

        sendDirectoryResult(items.second, result, parentId)
    }

    /**
     * Sending and page-view reporting are paired: if sendResult throws because the result was
     * already answered, no page view is recorded.
     */
    private fun sendDirectoryResult(
        items: List<MediaItem>,
        result: Result<List<MediaItem>>,
        parentId: String
    ) {
        try {
            RDebug.d(this, "Updating directory ($result) with:\n[${items.joinToString(",\n")}]")
            result.sendResult(items)
            notifyPageView(parentId)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Action strings are matched exactly; any other action is ignored.
     */
    protected open fun handleCustomAction(action: String?, extras: Bundle?) {
        RDebug.d(this, "customAction $action, $extras")

        when (action) {
            ".action.AIM_REWIND" -> {
                AndroidAutoManager.seekBackward()
            }

            ".action.AIM_FAST_FORWARD" -> {
                AndroidAutoManager.seekForward()
            }
        }
    }

    protected fun executePendingDirectoryOperations() {
        RDebug.d(this, "executePendingDirectoryOperations()")
        pendingParentId?.let { id ->
            pendingResults[id]?.let {
                RDebug.d(this, "executePendingOperations: parentId: $id")
                // The entry is nulled before loading so a second replay cannot resend it;
                // loadDirectory parks the result again if data is still pending.
                pendingResults[id] = null
                loadDirectory(id, it)
            }
        }
    }

    /**
     * Supplies the default JVM locale to text-to-speech in speakMessage.
     */
    protected fun getLocale(): Locale {
        AppLogger.d("getLocale")
        return Locale.getDefault()
    }

    protected open fun notifyPageView(parentId: String) {
        getPageName(parentId)?.let { AndroidAutoManager.onPageView(it) }
    }

    /**
     * Replaces the manager's now-playing queue; onAppInitialised passes nulls to start with an
     * empty queue.
     */
    protected open fun preLoadQueue(initialQueue: ArrayList<QueueItem>?, mediaId: String?) {
        RDebug.d(this, "preLoadQueue $mediaId")
        updateNowPlayingQueue(initialQueue, mediaId)
    }

    /**
     * From here on, transport controls from the car reach the inner MediaSessionCallback and the
     * manager holds this service.
     */
    open fun onAndroidAutoConnected() {
        RDebug.i(this, "onAndroidAutoConnected")
        AndroidAutoManager.setMediaSessionCallback(MediaSessionCallback())
        AndroidAutoManager.setService(this)
    }

    /**
     * Undoes onAndroidAutoConnected and also unregisters the connection callback, so no further
     * connect events arrive until onGetRoot registers it again.
     */
    open fun onAndroidAutoDisconnected() {
        RDebug.i(this, "onAndroidAutoDisconnected")
        AndroidAutoManager.stop()
        AndroidAutoManager.resetMediaSessionCallback()
        AndroidAutoManager.setService(null)
        AndroidAutoManager.removeConnectionCallback(connectionCallback)
        AndroidAutoManager.stopMonitoringConnection()
    }

    /**
     * Called from onGetRoot once the client connection is allowed.
     */
    open fun onAppStart(startType: StartType, firstRun: Boolean) {
        RDebug.d(this, "onAppStart($startType,$firstRun)")
        // Cleared before branching so any later start is seen as not first.
        initialStart = false
        when (startType) {
            StartType.COLD -> {
                RDebug.i(this, "Cold start")
                initialiseApp()
            }

            StartType.WARM -> {
                RDebug.i(this, "Warm start")
                if (firstRun) {
                    RDebug.i(this, "First run")
                    AndroidAutoManager.stop()
                    // A warm first run stops any playback and then runs the same replay path as a
                    // finished cold initialisation.
                    onAppInitialised()
                } else {
                    RDebug.i(this, "Possibly coming from configuration change i.e daynight change")
                }
            }
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        RDebug.d(this, "onBind")
        return super.onBind(intent)
    }

    override fun onCreate() {
        super.onCreate()
        // The token comes from the manager's shared session, so this service and the manager
        // control one session.
        sessionToken = AndroidAutoManager.mediaSessionToken
        RDebug.d(this, "Media session token set $sessionToken")
    }

    // root can be either SUGGESTED or CAR mode
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot? {
        RDebug.i(
            this,
            "onGetRoot: clientPackageName $clientPackageName, clientUid $clientUid, rootHints $rootHints"
        )

        // A host asking for suggestions gets the suggestion root; any other request, including
        // null hints, gets the main root.
        val rootId = if (rootHints?.containsKey(BrowserRoot.EXTRA_SUGGESTED) == true) {
            "__SUGGESTED__"
        } else {
            "__ROOT__"
        }
        RDebug.i(this, "rootId $rootId")

        // Stored first because isClientConnectionAllowed reads these fields rather than the
        // parameters.
        this.clientUid = clientUid
        this.clientPackageName = clientPackageName
        RDebug.i(this, "isSupportedConnected : ${isClientConnectionAllowed()}")

        // Returning null refuses the connection, and no mode, callback or start is set up.
        if (!isClientConnectionAllowed()) {
            return null
        }

        when (rootId) {
            "__ROOT__" -> {
                RDebug.i(this, "Starting in car mode")
                mode = MODE.CAR
                AndroidAutoManager.addConnectionCallback(connectionCallback)
                AndroidAutoManager.startMonitoringConnection()
            }

            "__SUGGESTED__" -> {
                RDebug.i(this, "Starting in suggestion mode")
                mode = MODE.SUGGESTION
            }

            else -> {
                mode = MODE.UNSET
            }
        }

        // Nothing starts while initialisation is in progress. Example: first connect with the app
        // not initialised runs COLD with initialStart true; a later connect after initialisation
        // runs WARM with false, which only logs.
        if (!isAppInitialising) {
            if (!isAppInitialised) {
                onAppStart(StartType.COLD, initialStart)
                initialStart = false
            } else {
                onAppStart(StartType.WARM, initialStart)
            }
        }

        return BrowserRoot(
            rootId,
            rootExtras
        )
    }

    /**
     * The result is parked before the check so that, when the app is not initialised, the detached
     * result can be replayed by onAppInitialised.
     */
    override fun onLoadChildren(parentId: String, result: Result<List<MediaItem>>) {
        RDebug.d(this, "onLoadChildren($parentId)")
        pendingParentId = parentId
        pendingResults[parentId] = result
        if (isAppInitialised) {
            loadDirectory(parentId, result)
        } else {
            result.detach()
        }
    }

    /**
     * For the car root, the connection state is rechecked and the callback dropped before the mode
     * resets.
     */
    override fun onUnbind(intent: Intent): Boolean {
        RDebug.d(this, "unBind")
        if (mode == MODE.CAR) {
            ConnectionMonitor.checkForConnectionChange(this)
            AndroidAutoManager.removeConnectionCallback(connectionCallback)
        }
        mode = MODE.UNSET

        return super.onUnbind(intent)
    }

    /**
     * True until the first onAppStart, which passes it on as the first-run flag.
     */
    private var initialStart: Boolean = true

    /**
     * Installed on the shared session by onAndroidAutoConnected; each control is forwarded to the
     * manager or to this service's methods.
     */
    private inner class MediaSessionCallback : MediaSessionCompat.Callback() {

        override fun onCustomAction(action: String?, extras: Bundle?) {
            handleCustomAction(action, extras)
        }

        override fun onPause() {
            AndroidAutoManager.pause()
        }

        override fun onPlay() {
            AndroidAutoManager.play()
        }

        /**
         * Before initialisation the id is only remembered, and executePendingPlaybackOperations
         * plays it once onAppInitialised runs.
         */
        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
            RDebug.d(this, "playFromMediaId mediaId: $mediaId  extras= $extras")
            if (isAppInitialised) {
                if (playbackMode == 2) {
                    playbackMode = 1
                }
                this@AndroidAutoService.playMedia(mediaId, extras)
                notifyPageView("__NOW_PLAYING__")
            } else {
                AndroidAutoManager.pendingPlayFromMediaId = mediaId
            }
        }

        /**
         * Both search callbacks stop playback and speak a no-results message for whatever query
         * arrives.
         */
        override fun onPlayFromSearch(query: String?, extras: Bundle?) {
            this@AndroidAutoService.handleSearchNoResults(query, extras)
        }

        override fun onPrepareFromSearch(query: String?, extras: Bundle?) {
            this@AndroidAutoService.handleSearchNoResults(query, extras)
        }

        override fun onSkipToNext() {
            this@AndroidAutoService.skipToNextItem()
        }

        override fun onSkipToPrevious() {
            this@AndroidAutoService.skipToPreviousItem()
        }

        override fun onSkipToQueueItem(queueId: Long) {
            this@AndroidAutoService.skipToItemInQueue(queueId)
        }

        override fun onStop() {
            AndroidAutoManager.stop()
        }
    }

    protected open fun handleSearchNoResults(query: String?, extras: Bundle?) {
        AndroidAutoManager.stop()
        speakMessage("No results found for $query")
    }

    /**
     * The same list is stored in the queue state and published as the session queue.
     */
    fun updateNowPlayingQueue(
        playingQueue: ArrayList<QueueItem>?,
        mediaId: String?
    ) {
        AppLogger.d("Android Auto : setMediaSessionQueue")
        AndroidAutoManager.nowPlayingQueue.playingQueue = playingQueue
        AndroidAutoManager.nowPlayingQueue.mediaId = mediaId
        AndroidAutoManager.mediaSessionQueue = playingQueue
    }

    /**
     * Plays the item whose queue id matches, after storing its position as the manager's current
     * index.
     */
    protected fun skipToItemInQueue(queueId: Long) {
        RDebug.d(this, "skipToItemInQueue $queueId")
        if (playbackMode == 2) {
            playbackMode = 1
        }

        val playingQueue = AndroidAutoManager.nowPlayingQueue.playingQueue

        // A null or empty queue makes this a no-op.
        if (!playingQueue.isNullOrEmpty()) {
            AndroidAutoManager.mCurrentIndexOnQueue =
                QueueHelper.getMusicIndexOnQueue(playingQueue, queueId)

            val idToPlay =
                playingQueue[AndroidAutoManager.mCurrentIndexOnQueue].description.mediaId
            if (idToPlay != null) {
                // Media ids have the form "<music id>|<music type>"
                val segments = idToPlay.split(Regex("\\|")).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (segments.size == 2) {
                    playMusic(
                        segments[0],
                        AndroidAutoManager.nowPlayingQueue,
                        segments[1]
                    )
                }
            }
        }
    }

    /**
     * The index moves forward even when there is no queue; with a queue it wraps, so on a queue of
     * 3 index 2 becomes 3 and then 0.
     */
    protected fun skipToNextItem() {
        RDebug.d(this, "skipToNext")
        AndroidAutoManager.mCurrentIndexOnQueue = AndroidAutoManager.mCurrentIndexOnQueue + 1

        val playingQueue = AndroidAutoManager.nowPlayingQueue.playingQueue
        if (playingQueue != null) {
            if (AndroidAutoManager.mCurrentIndexOnQueue >= playingQueue.size) {
                AndroidAutoManager.mCurrentIndexOnQueue = 0
            }

            // An index that QueueHelper rejects stops playback instead of playing.
            if (QueueHelper.isIndexPlayable(AndroidAutoManager.mCurrentIndexOnQueue, playingQueue)) {
                playbackMode = 1
                if (!playingQueue.isNullOrEmpty()) {
                    val idToPlay =
                        playingQueue[AndroidAutoManager.mCurrentIndexOnQueue].description.mediaId
                    if (idToPlay != null) {
                        val segments = idToPlay.split(Regex("\\|")).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (segments.size == 2) {
                            playMusic(
                                segments[0],
                                AndroidAutoManager.nowPlayingQueue,
                                segments[1]
                            )
                        }
                    }
                }
            } else {
                RDebug.e(
                    playingQueue,
                    "skipToNext: cannot skip to next. next Index=" +
                        "${AndroidAutoManager.mCurrentIndexOnQueue} queue length=" +
                        playingQueue.size
                )
                AndroidAutoManager.stop()
            }
        }
    }

    /**
     * Moving back from the first item does not wrap: index 0 becomes -1 and is clamped to 0, so
     * the first item plays again.
     */
    protected fun skipToPreviousItem() {
        RDebug.d(this, "skipToPrevious")
        AndroidAutoManager.mCurrentIndexOnQueue = AndroidAutoManager.mCurrentIndexOnQueue - 1
        val playingQueue = AndroidAutoManager.nowPlayingQueue.playingQueue
        if (playingQueue != null) {
            if (AndroidAutoManager.mCurrentIndexOnQueue < 0) {
                AndroidAutoManager.mCurrentIndexOnQueue = 0
            }
            if (QueueHelper.isIndexPlayable(AndroidAutoManager.mCurrentIndexOnQueue, playingQueue)) {
                playbackMode = 1
                if (!playingQueue.isNullOrEmpty()) {
                    val idToPlay =
                        playingQueue[AndroidAutoManager.mCurrentIndexOnQueue].description.mediaId
                    if (idToPlay != null) {
                        val segments = idToPlay.split(Regex("\\|")).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (segments.size == 2) {
                            playMusic(
                                segments[0],
                                AndroidAutoManager.nowPlayingQueue,
                                segments[1]
                            )
                        }
                    }
                }
            } else {
                RDebug.e(
                    playingQueue,
                    "skipToPrevious: cannot skip to previous. previous Index=" +
                        "${AndroidAutoManager.mCurrentIndexOnQueue} queue length=" +
                        playingQueue.size
                )
                AndroidAutoManager.stop()
            }
        }
    }

    /**
     * Playback is muted through the manager before the message is spoken.
     */
    protected open fun speakMessage(message: String) {
        RDebug.d(this, "speak $message")
        AndroidAutoManager.setMute(true)
        TextToSpeechManager.speak(this, message, AndroidAutoServiceSpeakClosure(), getLocale())
    }

    /**
     * Plays a media id from the current queue and makes it the current index, which skip commands
     * then step from.
     */
    protected fun startPlayingQueue(mediaId: String) {
        AppLogger.d("Android Auto : startPlayingQueue")
        val playingQueue = AndroidAutoManager.nowPlayingQueue.playingQueue

        if (!playingQueue.isNullOrEmpty()) {
            // A queue of fewer than 2 items is not published, so hosts show no queue for a single
            // item.
            AndroidAutoManager.mediaSessionQueue =
                if (playingQueue.size < 2) null else playingQueue

            val musicId = MediaIDHelper.extractMusicIDFromMediaID(mediaId)
            val musicType = MediaIDHelper.extractMusicTypeFromMediaID(mediaId)

            // The queue is searched with the "<music id>|<music type>" form rebuilt from the two
            // parts.
            AndroidAutoManager.mCurrentIndexOnQueue =
                QueueHelper.getMusicIndexOnQueue(playingQueue, "$musicId|$musicType")

            if (musicId != null && musicType != null) playMusic(
                musicId,
                AndroidAutoManager.nowPlayingQueue,
                musicType
            )
        }
    }

    /**
     * Called when data for a parked directory arrives; a parent with no parked result is ignored,
     * and on success the parked entry and the pending parent id are both cleared.
     */
    fun notifyChildrenLoaded(mediaItems: List<MediaItem>, parentId: String) {
        pendingResults[parentId]?.let {
            sendDirectoryResult(mediaItems, it, parentId)
            pendingResults[parentId] = null
            pendingParentId = null
        }
    }
}
