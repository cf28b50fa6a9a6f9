/*
 * Records microphone audio into the app's cache directory with MediaRecorder and reports each
 * stage to registered listeners as AIMMicrophoneRecordEvent objects. init must run first, because
 * startRecording, getContext and the lazy cache path all read the weakly held context.
 * startRecording stores the request, then either starts the recorder or asks for RECORD_AUDIO; on
 * a grant, onPermissionRequestComplete starts it if the request asks. A coroutine ticker sends
 * progress events until the duration is reached and then calls stopRecording, which releases the
 * recorder and clears the timer and request.
 */
package com.renvolia.framework.record.microphone

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.logging3.d
import app.logging3.e
import app.logging3.i
import app.logging3.w
import app.microphone.MicrophoneRecordListener
import app.microphone.MicrophoneRecorder
import app.microphone.RecordingRequest
import app.permission.PermissionRequest
import app.permission.PermissionRequestCallback
import com.renvolia.framework.base.record.microphone.AIMMicrophoneRecordEvent
import app.permissions2.PermissionRequester
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

object Recorder: MicrophoneRecorder<RecorderConfig>(), PermissionRequestCallback {

    override var config = RecorderConfig.defaultConfig
    /**
     * Held weakly so the singleton does not keep a Context alive. Because it is lateinit, reading
     * it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var context: WeakReference<Context>

    fun getContext(): Context? {
        return context.get()
    }

    /**
     * Copy-on-write, so listeners may be added or removed while notifyListeners iterates.
     * addRecordListener keeps each listener at most once.
     */
    private val listeners: CopyOnWriteArrayList<MicrophoneRecordListener> = CopyOnWriteArrayList()
    /**
     * Set by startRecording; cleared by stopRecording, clearDown and a denied permission. Every
     * event carries it, so events sent after clearing carry null.
     */
    internal var request: RecordingRequest? = null

    private val cacheDirPath by lazy {
        val cacheDir = getContext()?.cacheDir
        "$cacheDir${File.separator}"
    }

    private var mediaRecorder: MediaRecorder? = null

    internal fun notifyListeners(evt: AIMMicrophoneRecordEvent) {
        i(this, "notifyListeners $evt")
        for (listener in listeners) listener.microphoneRecordingEventReceived(evt)
    }

    private fun setRequest(request: RecordingRequest) {
        this.request = request
    }

    /**
     * The old timer and recorder are dropped first, so a second start does not leave two recorders
     * or two tickers running. Returns silently when the context has been collected.
     */
    private fun startMediaRecorder(request: RecordingRequest) {

        val context = this.context.get() ?: return

        cancelRecordingTimer()
        mediaRecorder?.release()
        mediaRecorder = null

        // Android S and later use the Context constructor. The setters follow the order
        // MediaRecorder requires: source, then output format, then file and encoder settings, then
        // prepare.
        mediaRecorder = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else MediaRecorder()).apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(request.outputFormat)
            setOutputFile(cacheDirPath + request.outPutFileName)
            setAudioEncoder(request.audioEncoder)
            setAudioChannels(request.numberOfChannels)
            setAudioEncodingBitRate(request.encodingBitRate)
            setAudioSamplingRate(request.sampleRate)
            // On a prepare failure, RECORDING_FAILED is sent and the recorder is released and not
            // stored.
            try {
                prepare()
            } catch (e: IOException) {
                e(this, e, "prepare() failed")
                release()
                notifyListeners(
                    AIMMicrophoneRecordEvent(
                        AIMMicrophoneRecordEvent.MicrophoneEventType.RECORDING_FAILED,
                        this@Recorder.request
                    )
                )
                return
            }

            getContext()?.let { nnContext ->
                this@Recorder.request?.content?.recordedFileUri = FileProvider.getUriForFile(
                    nnContext,
                    "${nnContext.packageName}.record.microphone.RecordedFileProvider",
                    File(nnContext.cacheDir, request.outPutFileName)
                )
            }

            // Listeners receive RECORDING_STARTED, with the uri already set, before start() and
            // the progress timer run.
            notifyListeners(
                AIMMicrophoneRecordEvent(
                    AIMMicrophoneRecordEvent.MicrophoneEventType.RECORDING_STARTED,
                    this@Recorder.request
                )
            )

            start()
            startRecordingTimer(request.durationMs, request.progressUpdateInterval)

        }

    }

    private var tickerChannel: ReceiveChannel<Unit>? = null

    private fun startRecordingTimer(durationMs: Long, progressUpdateInterval: Long) {
        // The first tick comes after one interval, not at once. Example: durationMs 10000 with
        // interval 500 gives 5% on the first tick and 100% on the twentieth, when stopRecording is
        // called.
        val channel = ticker(delayMillis = progressUpdateInterval, initialDelayMillis = progressUpdateInterval)
        var timePassedMs = 0L
        tickerChannel = channel
        // Runs on the main thread, so progress callbacks and the stopRecording call from here
        // happen there.
        CoroutineScope(Dispatchers.Main).launch {
            for (tick in channel) {
                // A tick already on its way when stopRecording cancelled the timer reports nothing:
                // its event would carry no request and clear the listeners' recording.
                if (tickerChannel !== channel) break
                timePassedMs += progressUpdateInterval
                val progress = (timePassedMs.toFloat() / durationMs.toFloat()) * 100f
                val progressBundle = Bundle()
                progressBundle.putFloat("progress", progress)
                notifyListeners(
                    AIMMicrophoneRecordEvent(
                        AIMMicrophoneRecordEvent.MicrophoneEventType.RECORDING_PROGRESS,
                        request,
                        progressBundle
                    )
                )
                if (timePassedMs >= durationMs) {
                    stopRecording()
                }
            }
        }
    }

    private fun cancelRecordingTimer() {
        tickerChannel?.cancel()
        tickerChannel = null
    }

    /**
     * On a grant, PERMISSION_GRANTED is sent, and recording starts only if the stored request has
     * startRecordingFollowingPermission set; otherwise the request stays stored. On a denial,
     * PERMISSION_DENIED carries the request before it is cleared.
     */
    override fun onPermissionRequestComplete(granted: Boolean) {
        if (granted) {
            i(this, "Permission granted")
            notifyListeners(
                AIMMicrophoneRecordEvent(
                    AIMMicrophoneRecordEvent.MicrophoneEventType.PERMISSION_GRANTED,
                    request
                )
            )
            request?.let {
                if (it.startRecordingFollowingPermission) {
                    startMediaRecorder(it)
                }
            }
        } else {
            i(this, "Permission denied")
            notifyListeners(
                AIMMicrophoneRecordEvent(
                    AIMMicrophoneRecordEvent.MicrophoneEventType.PERMISSION_DENIED,
                    request
                )
            )
            request = null
        }
    }

    override fun addRecordListener(listener: MicrophoneRecordListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    /**
     * Stops only when a request is held, so RECORDING_STOPPED may be sent. It then removes every
     * listener, so later events reach no one until listeners are added again.
     */
    override fun clearDown() {
        d(this, "clearDown")
        if (request != null) stopRecording()
        request = null
        listeners.clear()
    }

    /**
     * Returns false when the request has no uri, the context is gone, the package lookup fails, or
     * the uri path falls outside the data directory. Otherwise it returns the result of
     * File.delete.
     */
    override fun deleteRecording(request: RecordingRequest): Boolean {
        request.content.recordedFileUri ?: return false
        val context = getContext() ?: return false
        return try {
            val manager = context.packageManager
            val info = manager?.getPackageInfo(context.packageName, 0)
            val dir = info?.applicationInfo?.dataDir
            val filePath = request.content.recordedFileUri?.path
            filePath?.let { resolveInside(dir, it)?.delete() } ?: false
        } catch (e: PackageManager.NameNotFoundException) {
            w(context, e, "Error Package name not found ")
            false
        }
    }

    /**
     * Same containment check as in RecordedFileProvider: the joined path is kept only if its
     * canonical form starts with the data directory plus a separator.
     */
    private fun resolveInside(dir: String?, path: String): File? {
        return try {
            val base = File(dir ?: "").canonicalFile
            val target = File(dir, path).canonicalFile
            val prefix = if (base.path.endsWith(File.separator)) base.path else base.path + File.separator
            if (target.path.startsWith(prefix)) target else null
        } catch (e: IOException) {
            null
        }
    }

    fun init(context: Context) {
        d(this, "init")
        this.context = WeakReference(context)
    }

    override fun removeRecordListener(listener: MicrophoneRecordListener) {
        listeners.remove(listener)
    }

    /**
     * Without the permission, the request goes to PermissionRequester with this object as
     * callback. That needs both a lifecycle manager in config and a current activity; if either is
     * missing, nothing is requested and the request stays stored.
     */
    override fun startRecording(request: RecordingRequest) {
        i(this, "startRecording $request")
        val context = this.context.get() ?: return
        setRequest(request)
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            this.request?.let { startMediaRecorder(it) }
        } else {
            config.lifecycleManager?.currentActivity?.let {
                config.lifecycleManager?.let { appListener ->
                    PermissionRequester.requestPermission(
                        it,
                        PermissionRequest(
                            appListener,
                            listOf(Manifest.permission.RECORD_AUDIO),
                            request.permissionRationalText,
                            this
                        )
                    )
                }
            }
        }
    }

    /**
     * RECORDING_STOPPED is sent only when a recorder exists, and it carries the request before the
     * request is cleared. The timer is cancelled and the request cleared in every case.
     */
    override fun stopRecording() {
        i(this, "stopRecording")
        cancelRecordingTimer()
        mediaRecorder?.let {
            try {
                it.stop()
            } catch (e: Exception) {
                // Errors from stop() are logged only. The recorder is still released and the
                // reference cleared.
                e(it, e, "problem stopping recording")
            }
            it.release()
            notifyListeners(
                AIMMicrophoneRecordEvent(
                    AIMMicrophoneRecordEvent.MicrophoneEventType.RECORDING_STOPPED,
                    request
                )
            )
            mediaRecorder = null
        }
        request = null
    }

}
