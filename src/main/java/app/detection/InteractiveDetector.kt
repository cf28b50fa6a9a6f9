/*
 * Abstract base for detectors driven by ad playback events. adBaseManagerStateChanged turns each
 * event into flags (adActive, timing, inactive, extended, finished) and calls on the
 * InactivityTimer. updateDetecting then turns those flags into single start, pause, resume and
 * stop calls on the subclass, and reports starts and stops to DetectorRegistry. Nothing starts
 * until the timer reports readyToStart and the wearable lookup launched at construction has
 * finished. After playback finishes, a delayed main-thread callback calls finish; after that,
 * every later event is ignored. The companion adds a one-shot vibration helper.
 */
package app.detection

import lorveno.AdSdk
import android.Manifest
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.annotation.VisibleForTesting
import app.wearable.WearableClient
import com.google.android.gms.wearable.Node
import com.ad.core.adBaseManager.AdEvent
import com.obleno.interactivead.internal.model.DetectorParams
import com.obleno.interactivead.internal.model.MethodTypeData
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import permission.PermissionChecker

abstract class InteractiveDetector : Detector {

    companion object {
        /**
         * Tracking decorator for the watch app
         */
        const val WATCH_TRACKING_DECORATOR_PARAM_KEY = "aw_0_awz.wsdk"
        const val WATCH_TRACKING_DECORATOR_PARAM_VALUE = "1"

        /**
         * vibrate the device
         *
         * Requires permission: android.permission.VIBRATE
         */
        fun vibrateOnce() {
            // Without an application context the call returns quietly.
            val context = AdSdk.applicationContext ?: return
            /* Check that the device has the required permission. */
            if (!PermissionChecker.isGranted(
                    PermissionChecker.checkSelfPermission(
                        context,
                        Manifest.permission.VIBRATE
                    )
                )
            ) {
                return
            }

            // One 500 ms pulse, passed as a long to both API paths.
            val vibrateTime = 500
            val service = context.getSystemService(Context.VIBRATOR_SERVICE)
            // A null or non-Vibrator service leaves vibrator null, and the safe calls below then
            // do nothing.
            val vibrator: Vibrator? =if (service is Vibrator) {
                service
            } else {
                null
            }
            // API 26 and up get a one-shot effect at default amplitude tagged with alarm usage;
            // older devices get the duration alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val vEffect = VibrationEffect.createOneShot(vibrateTime.toLong(), VibrationEffect.DEFAULT_AMPLITUDE)
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build()
                vibrator?.vibrate(vEffect, audioAttributes)
            } else {
                vibrator?.vibrate(vibrateTime.toLong())
            }
        }
    }

    /**
     * Held weakly, so a detector never keeps its listener alive.
     */
    final override var listener: WeakReference<DetectorListener>? = null

    /**
     * While set, CompletedEvent leaves finishing to the extension callback or to an explicit
     * finish.
     */
    private var extended = false

    /**
     * Set only by finish and never cleared here, so it stops all further event handling for good.
     */
    private var finished = false

    /**
     * True from DidStartPlaying until InitializedEvent or finish; updateDetecting starts or stops
     * the subclass from it.
     */
    private var adActive = false

    /**
     * True between start() and stop(), so updateDetecting calls each of them only once.
     */
    private var detectorRunning = false

    abstract override val methodTypeData: MethodTypeData

    /**
     * Handed to startTimeLogic.initLogic on every DidStartPlaying.
     */
    internal var detectDuration: Double? = null

    /**
     * In seconds; multiplied by 1000 when the params give no extendableTimeInMillis.
     */
    internal abstract var defaultExtendableTime: Double

    /**
     * Marks that playback was paused while the detector ran; updateDetecting maps it to pause() or
     * resume().
     */
    private var inactive = false

    /**
     * True between pause() and resume(), so neither is sent twice in a row.
     */
    private var paused = false

    internal open var initialInactivityTime: Double? = null

    @VisibleForTesting
    internal var defaultInitialInactivityTime: Double = 0.0

    /**
     * True while playback time is being counted; pause, resume and buffering events act only while
     * it is set.
     */
    private var timing = false

    @VisibleForTesting
    internal val startTimeLogic = InactivityTimer(this)

    internal var wearableClient: WearableClient? = null

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal var connectedWearables: List<Node>? = null

    /**
     * Gates updateDetecting; if there is no application context, init never sets it.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal var hasObtainedConnectedWearables = false


    /**
     * The lookup runs as a main-thread coroutine and calls updateDetecting when done, so any start
     * waits until the wearable list is known.
     */
    init {
        AdSdk.applicationContext?.let { ctx ->
            wearableClient = WearableClient(ctx)

            // Check connected wearable
            GlobalScope.launch(Dispatchers.Main) {
                connectedWearables = wearableClient?.getConnectedWearables()
                hasObtainedConnectedWearables = true
                updateDetecting()
            }
        }
    }


    /**
     * Runs when the posted extension delay expires and finishes the given detector.
     */
    private fun onExtensionExpired(extendTimer: InteractiveDetector) {
        extendTimer.finish()
    }


    /**
     * The timestamp is used only on resume, for startTimeLogic.checkOffset.
     */
    internal fun adBaseManagerStateChanged(
        newState: AdEvent.AdEventType.PlaybackStateEvent,
        timestamp: Double? = null
    ) {
        if (finished) {
            return
        }

        when (newState) {

            // A new ad clears all playback flags. updateDetecting runs before cleanLogic, so a
            // running detector is stopped based on the previous timer state.
            AdEvent.AdEventType.PlaybackStateEvent.InitializedEvent -> {
                adActive = false
                inactive = false
                timing = false
                extended = false
                updateDetecting()
                startTimeLogic.cleanLogic()
            }

            AdEvent.AdEventType.PlaybackStateEvent.UnknownEvent,
            AdEvent.AdEventType.PlaybackStateEvent.NotUsedEvent,
            AdEvent.AdEventType.PlaybackStateEvent.DidSkipEvent,
            AdEvent.AdEventType.PlaybackStateEvent.AdUpdatedEvent,
            AdEvent.AdEventType.PlaybackStateEvent.AllAdsCompletedEvent,
            AdEvent.AdEventType.PlaybackStateEvent.FirstAdWillInitializeEvent,
            AdEvent.AdEventType.PlaybackStateEvent.PlaybackErrorEvent -> {

            }

            // With an extension window already posted, the delayed callback does the finishing
            // instead.
            AdEvent.AdEventType.PlaybackStateEvent.CompletedEvent -> {
                if (!this.extended) {
                    timing = false
                    finish()
                }
            }

            // Restarts the timestamp after buffering or preparation, but only while time is being
            // counted.
            AdEvent.AdEventType.PlaybackStateEvent.ReadyForPlayEvent, AdEvent.AdEventType.PlaybackStateEvent.DidFinishBufferingEvent -> {
                if (timing) {
                    startTimeLogic.markStartTimestamp()
                    updateDetecting()
                }
            }

            // The timer is initialised with detectDuration before the first timestamp is marked.
            AdEvent.AdEventType.PlaybackStateEvent.DidStartPlayingEvent -> {
                adActive = true
                timing = true
                startTimeLogic.initLogic(detectDuration)
                startTimeLogic.markStartTimestamp()
                updateDetecting()
            }

            // adActive stays true here, so the detector keeps running through the extension window
            // until finish clears it.
            AdEvent.AdEventType.PlaybackStateEvent.DidFinishPlayingEvent -> {

                startTimeLogic.addSpentTime()
                timing = false
                updateDetecting()
                // Example: with no extendableTimeInMillis and defaultExtendableTime 2.5, the delay
                // is 2500 ms. A negative value posts no callback, so it never
                // expires.
                val extendTime = (methodTypeData.params as? DetectorParams)?.extendableTimeInMillis
                    ?: (defaultExtendableTime * 1000).toLong()

                // Posting to the main looper makes onExtensionExpired run on the main thread.
                // extended is set first, so a CompletedEvent arriving in the window does not
                // finish early.
                val handler = Handler(Looper.getMainLooper())
                extended = true
                if (extendTime >= 0) {
                    handler.postDelayed({ onExtensionExpired(this) }, extendTime)
                }

            }

            // inactive is set only while the detector runs, so a pause before start does not later
            // trigger pause().
            AdEvent.AdEventType.PlaybackStateEvent.DidPausePlayingEvent -> {
                if (timing) {
                    if (detectorRunning) {
                        inactive = true
                    }
                    startTimeLogic.addSpentTime()
                    updateDetecting()
                }
            }

            // A resume with a timestamp lets the timer check its offset after the new start mark.
            AdEvent.AdEventType.PlaybackStateEvent.DidResumePlayingEvent -> {
                if (timing) {
                    if (detectorRunning) {
                        inactive = false
                    }
                    startTimeLogic.markStartTimestamp()
                    startTimeLogic.checkOffset(timestamp)
                    updateDetecting()
                }
            }

            // Preparation and buffering bank the time spent so far without marking the detector
            // inactive.
            AdEvent.AdEventType.PlaybackStateEvent.PreparingForPlayEvent, AdEvent.AdEventType.PlaybackStateEvent.WillStartBufferingEvent -> {
                if (timing) {
                    startTimeLogic.addSpentTime()
                    updateDetecting()
                }
            }

        }
    }

    /*
    * Starts, pauses, resumes or stops the detector according to the current ad state.
    * Does nothing until the timer is ready and the connected wearables are known.
    */
    internal fun updateDetecting() {

        if (!startTimeLogic.readyToStart || !hasObtainedConnectedWearables) {
            return
        }

        // Start when active
        if (adActive && !detectorRunning) {
            // Set before registering: the registry may finish a detector of the same kind before
            // this one's start() runs.
            detectorRunning = true
            DetectorRegistry.notifyDetectorStart(this)
            start()
        }

        // Pause and resume are sent only while timing, so events after DidFinishPlaying change
        // neither.
        if (timing && detectorRunning) {
            if (inactive && !paused) {
                paused = true
                pause()
            } else if (!inactive && paused) {
                paused = false
                resume()
            }
        }

        // Stop when not active
        if (!adActive && detectorRunning) {
            // Reported before stop(), so the registry slot is already empty when the subclass
            // stops.
            detectorRunning = false
            DetectorRegistry.notifyDetectorFinish(this)
            this.stop()
        }

    }

    abstract fun start()

    abstract fun stop()

    abstract fun pause()

    abstract fun resume()

    /**
     * Called by DetectorRegistry on a replaced detector, right after its finish; it tells the
     * listener, if still alive, that the detector finished.
     */
    internal fun cleanUp() {
        listener?.get()?.let {
            it.didFinish(this)
        }
    }


    /**
     * Clearing adActive in resetDetecting lets updateDetecting stop a running detector before the
     * timer is cleaned.
     */
    internal fun finish() {
        extended = true
        finished = true
        resetDetecting()
        startTimeLogic.cleanLogic()
    }

    // Method to manage reset
    private fun resetDetecting() {

        inactive = false
        adActive = false
        timing = false

        updateDetecting()

    }

}
