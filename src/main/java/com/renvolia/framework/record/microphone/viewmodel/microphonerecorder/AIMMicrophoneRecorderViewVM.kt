/*
 * Connects a microphone recorder and a player, and turns their events into LiveData for the view.
 * Recorder events store the latest request and move state from INIT to RECORDING and back. Player
 * events for the recorded item start or stop a coroutine ticker that estimates playback position
 * and progress. init must run first so the recorder, player and listeners are in place, and
 * onCleared releases them.
 */
package com.renvolia.framework.record.microphone.viewmodel.microphonerecorder

import base.BaseViewModel
import app.playback.viewmodel.PlayerViewModel
import rk.PlayerEventListener
import app.microphone.MicrophoneRecordListener
import app.microphone.MicrophoneRecorder
import app.microphone.RecordingRequest
import rk.PlaybackService
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.record.microphone.AIMMicrophoneRecordEvent
import com.renvolia.framework.record.microphone.Recorder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import app.logging3.Logger

class AIMMicrophoneRecorderViewVM : BaseViewModel<AIMMicrophoneRecorderViewVM.View>(),
    MicrophoneRecordListener, PlayerEventListener {

    interface View : BaseViewModel.BaseViewI<AIMMicrophoneRecorderViewVM> {
        val recordMicrophoneRequest: RecordingRequest?
        override fun bindData(vm: AIMMicrophoneRecorderViewVM) {}
    }

    /**
     * The running ticker, or null when no timer runs; cancelling it ends the collecting loop in
     * startPlaybackTimer.
     */
    private var tickerChannel: ReceiveChannel<Unit>? = null

    private var player: PlayerController? = null
    private var recorder: MicrophoneRecorder<*>? = null

    /**
     * Estimated playback position; it is kept across a pause so the next PLAYING event resumes
     * counting from it, and reset to 0 when a recording starts or playback completes.
     */
    internal var playbackPositionMs: Long = 0

    private var updateIntervalMs: Long = 1000L

    // Handles playback of the recorded file
    var recordedItem = PlayerViewModel()
    val playbackProgress = MutableLiveData<Float>()
    val recordingProgress = MutableLiveData<Float>()
    val isRecordingAvailable = MutableLiveData<Boolean>()
    val state = MutableLiveData<State>()

    enum class State {
        INIT,
        RECORDING,
        PLAYBACK
    }

    // Starts the recorders playback timer
    private fun startPlaybackTimer(startPositionMs: Long, durationMs: Long, progressUpdateInterval: Long) {
        // There is nothing left to count when the start is already at or past the duration.
        if (startPositionMs >= durationMs) return

        // Stops any earlier ticker so that only one coroutine writes progress.
        stopPlaybackTimer()
        // Both the delay and the initial delay are the interval, so the first tick comes one
        // interval after the start.
        val channel = ticker(progressUpdateInterval, progressUpdateInterval)
        val startTimeMs = Ref.LongRef()
        startTimeMs.element = startPositionMs
        tickerChannel = channel

        CoroutineScope(Dispatchers.Main).launch {
            for (event in channel) {
                // Each tick adds one interval; with start 0, duration 1000 and interval 100, the
                // fifth tick gives position 500 and progress 50F, a percentage of the duration.
                startTimeMs.element = startTimeMs.element.plus(progressUpdateInterval)
                playbackPositionMs = startTimeMs.element
                playbackProgress.value = (startTimeMs.element.toFloat() / durationMs.toFloat()) * 100F

                // Cancelling the channel once the duration is reached ends the for loop and the
                // coroutine.
                if (startTimeMs.element >= durationMs) {
                    stopPlaybackTimer()
                }
            }
        }
    }

    // Stops the recorders playback timer
    internal fun stopPlaybackTimer() {
        tickerChannel?.cancel()
        tickerChannel = null
    }

    // init
    fun init(recorder: MicrophoneRecorder<*>, player: PlayerController? = null) {
        this.recorder = recorder
        this.player = player
        player?.addPlayerEventListener(this)
        // Falls back to 1000 ms when there is no player or progress provider.
        updateIntervalMs = player?.progressProvider?.updateIntervalMs ?: 1000L
        recorder.addRecordListener(this)
        // recordedItem is bound to the player only when one is supplied.
        player?.let { recordedItem.init(null, player = it) }
        state.value = State.INIT
        view?.bindData(this)
    }

    // Last request reported by the recorder
    private var request: RecordingRequest? = null

    // Deletes current recording
    fun deleteRecording(): Boolean {
        // With no request yet reported by the recorder, nothing is deleted and false is returned.
        val deleted = request?.let { Recorder.deleteRecording(it) } ?: false

        if (deleted) {
            recordingProgress.value = 0F
            isRecordingAvailable.value = false
        } else Logger.w(this, "File could not be deleted")

        return deleted
    }

    // Recorder listen event
    override fun microphoneRecordingEventReceived(evt: AIMMicrophoneRecordEvent) {
        // Every event replaces the stored request, including failures, so recordingUri and the
        // playback duration follow the latest event.
        request = evt.request

        when (evt.event) {
            AIMMicrophoneRecordEvent.MicrophoneEventType.RECORDING_PROGRESS -> {
                // Progress is read from the event data's "progress" key, defaulting to 0.
                evt.data?.getFloat("progress", 0F)?.let { recordingProgress.value = it }
            }

            AIMMicrophoneRecordEvent.MicrophoneEventType.RECORDING_STARTED -> {
                playbackPositionMs = 0
                playbackProgress.value = 0F
                // Clears the recorded item's service so the previous recording is no longer bound
                // during a new one.
                recordedItem.setNewService(null)
                state.value = State.RECORDING
                isRecordingAvailable.value = false
            }

            AIMMicrophoneRecordEvent.MicrophoneEventType.RECORDING_STOPPED -> {
                // The request content becomes the playable service only if it is a
                // PlaybackService; otherwise null is set.
                recordedItem.setNewService(evt.request?.content as? PlaybackService)
                isRecordingAvailable.value = true
                state.value = State.INIT
            }

            AIMMicrophoneRecordEvent.MicrophoneEventType.RECORDING_FAILED -> {
                recordingProgress.value = 0F
                state.value = State.INIT
            }
            else -> {}
        }
    }

    // Gets the current recording uri
    val recordingUri: Uri? get() = request?.content?.recordedFileUri

    // Player event listener
    override fun playerEventReceived(evt: AIMPlayerEvent) {
        when (evt.event) {
            AIMPlayerEvent.PlayerEvent.PLAYBACK -> {
                if (evt.playbackState == AIMPlayerEvent.PlaybackState.STOPPED || evt.playbackState == AIMPlayerEvent.PlaybackState.PAUSED) {
                    // Reacts only when the recorded item is the player's current service, so other
                    // media does not drive this timer.
                    if (recordedItem.isCurrentService(recordedItem.service)) {
                        stopPlaybackTimer()
                    }
                } else if (evt.playbackState == AIMPlayerEvent.PlaybackState.PLAYING) {
                    if (recordedItem.isCurrentService(recordedItem.service)) {
                        // With no request the duration is 1 ms, so from position 0 the first 100
                        // ms tick ends the timer at 10000F.
                        val duration = request?.durationMs ?: 1L
                        startPlaybackTimer(playbackPositionMs, duration, 100L)
                        state.value = State.PLAYBACK
                    }
                }
            }

            AIMPlayerEvent.PlayerEvent.COMPLETE -> {
                if (recordedItem.isCurrentService(recordedItem.service)) {
                    stopPlaybackTimer()
                    // Resets the position so the next play counts from the start, unlike a pause.
                    playbackPositionMs = 0
                }
            }

            else -> {}
        }
    }

    // cleanup
    override fun onCleared() {
        super.onCleared()
        // Stops the timer before detaching listeners so no coroutine keeps updating LiveData after
        // clearing.
        stopPlaybackTimer()
        player?.removePlayerEventListener(this)
        player = null
        recorder?.removeRecordListener(this)
        recorder = null
        recordedItem.onCleared()
    }

    // Recorder Playback Toggle
    fun recordingOnPlaybackToggle() = recordedItem.onPlaybackToggle()

    // Start recording
    fun startRecording() {
        // Pauses any playback before recording starts.
        player?.pause()
        // The request comes from the view; nothing starts if the view, its request or the recorder
        // is null.
        view?.recordMicrophoneRequest?.let { recorder?.startRecording(it) }
    }

    // Stop recording
    fun stopRecording() {
        // Stops the recorder only while the state is RECORDING.
        if (state.value == State.RECORDING) {
            recorder?.stopRecording()
        }
    }
}
