/*
 * Exposes one PlaybackService's playback state from a shared PlayerController as LiveData for
 * data-bound views. init stores the service, playlist and player, registers for player events, and
 * syncs the LiveData either with the live player or with the service's stored start position.
 * Player events update pause/seek ability, playback state and percentages. PLAYING subscribes to
 * the player's position poller, whose onProgressUpdated callbacks drive the time texts, and
 * STOPPED or PAUSED unsubscribes. While the user drags the seek bar, player-driven percentage
 * updates are suppressed, and onCleared unregisters everything.
 */
package app.playback.viewmodel

import androidx.lifecycle.MutableLiveData
import app.mvvm.LifecycleViewModel
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.mvvvm.view.AIMSeekBar
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.roundToInt
import rk.PlaybackService
import rk.PlayerEventListener
import rk.PositionPoller
import rk.ProgressCallback

/**
 * Class that fetches data and provides it in a form that will be readily displayed
 * by views that bind to it
 */

open class PlayerViewModel : LifecycleViewModel(), PlayerEventListener, AIMSeekBar.SeekBarListener, ProgressCallback {

    var service: PlaybackService? = null
        private set
    var playlist: MutableList<PlaybackService>? = null
        private set
    protected var player: PlayerController? = null
        private set
    private var progressProvider: PositionPoller? = null
    protected var liveTimeStringFormatter: TimeStringFormatter = TimeStringFormatterImpl()
        private set
    protected var odTimeStringFormatter: TimeStringFormatter = TimeStringFormatterImpl()
        private set

    var playerState: MutableLiveData<AIMPlayerEvent.PlaybackState> = MutableLiveData()
    var canPause: MutableLiveData<Boolean> = MutableLiveData()
    var canSeek: MutableLiveData<Boolean> = MutableLiveData()
    var progress: MutableLiveData<Int> = MutableLiveData()
    var bufferProgress: MutableLiveData<Int> = MutableLiveData()
    var progressText: MutableLiveData<String> = MutableLiveData()
    var durationText: MutableLiveData<String> = MutableLiveData()
    /**
     * Cleared between onUserStartChangedSeekProgress and onUserChangedSeekProgress so player
     * updates do not move the thumb mid-drag.
     */
    var seekBarUpdatesEnabled = true

    fun setCanPause(canPause: Boolean = false) {
        this.canPause.value = canPause
    }

    fun setCanSeek(canSeek: Boolean = false) {
        this.canSeek.value = canSeek
    }

    fun init(service: PlaybackService?,
             playlist: List<PlaybackService>? = null,
             player: PlayerController,
             liveTimeStringFormatter: TimeStringFormatter = this.liveTimeStringFormatter,
             odTimeStringFormatter: TimeStringFormatter = this.odTimeStringFormatter) {
        this.service = service
        // Stores a mutable copy of the passed list.
        this.playlist = playlist?.toMutableList()
        this.player = player
        progressProvider = player.progressProvider
        this.liveTimeStringFormatter = liveTimeStringFormatter
        this.odTimeStringFormatter = odTimeStringFormatter
        // Registers as a listener before syncing so later player events are not missed.
        player.addPlayerEventListener(this)
        if (service != null) {
            syncWithPlayer(service, player)
        }
    }

    open fun isCurrentService(service: PlaybackService?): Boolean {
        if (service == null) return false
        // Compares against the current service of the service's own player, not the stored player.
        return service.player.currentService == service
    }

    public override fun onCleared() {
        super.onCleared()
        player?.removePlayerEventListener(this)
        stopProgressUpdates()
        player = null
    }

    open fun onPlaybackToggle() {
        val s = service
        // Starts fresh when this service is not the one playing or when all its sources have
        // failed; otherwise it just pauses or resumes.
        if (!isCurrentService(s) || s?.hasFailed() == true) {
            // Clears the failed flag first so the restart is not treated as failed.
            s?.setAllSourcesFailedSate(false)
            val pl = playlist
            if (pl != null) {
                val idx = pl.indexOf(service)
                // A service missing from the playlist starts nothing.
                if (idx >= 0) {
                    player?.play(pl, idx)
                }
            } else {
                service?.play()
            }
        } else togglePlayback()
    }

    override fun onProgressUpdated(startPositionMs: Long, positionMs: Long,
                                   durationMs: Long, bufferProgress: Int) {
        if (!isCurrentService(service)) return
        val player = player
        val st = player?.currentSource
        when {
            // Sources of type IP with a known start position (not -1) show a wall-clock time; all
            // other sources show elapsed and remaining time.
            st?.sourceType == SourceType.IP &&
                    startPositionMs != -1L -> updateLiveTime(startPositionMs, positionMs)
            else -> updateOdTime(positionMs, durationMs)
        }
    }

    override fun onUserChangedSeekProgress(progress: Int) {
        // Converts percent to milliseconds: a 200000 ms duration at 25 seeks to 50000 ms.
        player?.seekTo(((player?.durationMs ?: -1L) / 100f * progress).toLong())
        // Writes progress directly, bypassing setProgressPercent, and re-enables updates only
        // after the seek.
        this.progress.value = progress
        seekBarUpdatesEnabled = true
    }

    override fun onUserStartChangedSeekProgress() {
        seekBarUpdatesEnabled = false
    }

    override fun playerEventReceived(evt: AIMPlayerEvent) {
        when {
            evt.event == AIMPlayerEvent.PlayerEvent.PLAYBACK ||
                    evt.event == AIMPlayerEvent.PlayerEvent.PRE_ROLL_LOADING -> {
                if (isCurrentService(service)) {
                    setCanPause(player?.currentSource?.canPause() == true)
                    setCanSeek(player?.currentSource?.canSeek() == true)
                    updatePlaybackState(evt.playbackState)
                } else {
                    setCanPause(false)
                    updatePlaybackState(AIMPlayerEvent.PlaybackState.STOPPED)
                }
            }
            evt.event == AIMPlayerEvent.PlayerEvent.PROGRESS -> {
                if (isCurrentService(service)) {
                    // Reads percentages from the event's "progress" and "buffer_progress" extras,
                    // defaulting to 0.
                    setProgressPercent(evt.data?.getInt("progress", 0) ?: 0)
                    setBufferPercent(evt.data?.getInt("buffer_progress", 0) ?: 0)
                }
            }
            evt.event == AIMPlayerEvent.PlayerEvent.COMPLETE -> {
                if (isCurrentService(service)) {
                    setProgressPercent(100)
                    setBufferPercent(100)
                }
            }
        }
    }

    /**
     * Shows only the new service's start position and does not check whether the player is playing
     * it.
     */
    fun setNewService(to: PlaybackService?) {
        service = to
        if (to != null) {
            applyStartPosition(to, to.player)
        }
    }

    /**
     * Performs a full sync, using live player state when this service is current.
     */
    fun setService(to: PlaybackService?) {
        service = to
        if (to != null) {
            syncWithPlayer(to, to.player)
        }
    }

    private fun applyStartPosition(service: PlaybackService, player: PlayerController) {
        // A missing duration becomes -1, so updateOdTime shows "-" for the remaining time.
        val duration = service.duration ?: -1
        val startPositionMs = player.getStartPositionForService(service)
        updateOdTime(startPositionMs, duration)
        var pc = 0f
        if (startPositionMs >= 0L) {
            // Example: a start of 30000 ms with a duration of 120000 ms gives 25 percent.
            pc = startPositionMs / duration.toFloat() * 100
        }
        // Skips the NaN produced by 0/0, when both the start position and the duration are zero.
        if (!java.lang.Float.isNaN(pc)) {
            setProgressPercent(pc.roundToInt())
        }
    }

    private fun syncWithPlayer(service: PlaybackService, player: PlayerController) {
        if (isCurrentService(service)) {
            setCanPause(player.currentSource?.canPause() == true)
            setCanSeek(player.currentSource?.canSeek() == true)
            updateOdTime(player.positionMs, player.durationMs)
            updatePlaybackState(player.playbackState)
            setProgressPercent(player.progress)
            setBufferPercent(player.bufferProgress)
        } else applyStartPosition(service, player)
    }

    protected fun togglePlayback() {
        when {
            playerState.value == AIMPlayerEvent.PlaybackState.PLAYING ||
                    playerState.value == AIMPlayerEvent.PlaybackState.BUFFERING -> {
                val cur = player?.currentSource
                // A source that cannot pause, or no source at all, is stopped instead.
                if (cur == null || !cur.canPause()) {
                    player?.stop()
                } else {
                    player?.pause()
                }
            }
            // Other states, such as a null state before any event, do nothing.
            playerState.value == AIMPlayerEvent.PlaybackState.STOPPED ||
                    playerState.value == AIMPlayerEvent.PlaybackState.PAUSED -> player?.play()
        }
    }

    private fun startProgressUpdates() {
        progressProvider?.addProgressCallback(this)
    }

    private fun stopProgressUpdates() {
        progressProvider?.removeProgressCallback(this)
    }

    private fun updateLiveTime(startPositionMs: Long, positionMs: Long) {
        // Adds the position to the stream's start to get a local wall-clock instant.
        val time = Calendar.getInstance()
        time.timeInMillis = startPositionMs + positionMs
        val t = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Copies only the local hour, minute and second into a cleared UTC calendar, so
        // timeInMillis equals milliseconds since midnight. At 14:03:09 that is 50589000, shown as
        // "14:03:09". During the midnight hour, the formatter drops the hours, so 00:03:09 shows
        // "03:09".
        t.clear()
        t.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY))
        t.set(Calendar.MINUTE, time.get(Calendar.MINUTE))
        t.set(Calendar.SECOND, time.get(Calendar.SECOND))
        progressText.value = liveTimeStringFormatter.generateTimeStr(t.timeInMillis)
        durationText.value = "-"
    }

    private fun updateOdTime(positionMs: Long, durationMS: Long) {
        progressText.value = odTimeStringFormatter.generateTimeStr(positionMs)
        // Remaining time is duration minus position, and 0 once the position passes the duration.
        // For example, a position of 30000 and a duration of 90000 shows "-01:00".
        durationText.value = if (durationMS >= 0) {
            "-" + odTimeStringFormatter.generateTimeStr((if (positionMs > durationMS) 0L else positionMs - durationMS) * -1)
        } else {
            "-"
        }
    }

    private fun updatePlaybackState(playbackState: AIMPlayerEvent.PlaybackState) {
        playerState.value = playbackState
        when {
            // BUFFERING and other states leave the poller subscription unchanged.
            playbackState == AIMPlayerEvent.PlaybackState.PLAYING -> startProgressUpdates()
            playbackState == AIMPlayerEvent.PlaybackState.STOPPED ||
                    playbackState == AIMPlayerEvent.PlaybackState.PAUSED -> stopProgressUpdates()
        }
    }

    private fun setBufferPercent(progress: Int) {
        if (!seekBarUpdatesEnabled) return
        bufferProgress.value = progress
    }

    private fun setProgressPercent(progress: Int) {
        if (!seekBarUpdatesEnabled) return
        this.progress.value = progress
    }

}
