/*
 * Connects a local shake detector and results relayed from a paired watch to the
 * InteractiveDetector listener. Start and resume register a Wearable message listener, while stop,
 * pause and cleanup remove it; each lifecycle call also launches its matching detector coroutine
 * and forwards to the local detector. Callbacks the local detector reports through TapListener are
 * passed on to the listener. A detection or error, from either source, ends in handleDetection or
 * handleError, which send tracking events and then finish.
 */
package app.shake3

import lorveno.AdSdk
import tap.contract.TapDetectContract as TapDetectorContract
import androidx.annotation.VisibleForTesting
import app.detection.InteractiveDetector
import com.ad.core.utils.common.extension.toSecondsTimestamp
import com.obleno.interactivead.detector.PauseDetectorCoroutine
import com.obleno.interactivead.detector.ResumeDetectorCoroutine
import com.obleno.interactivead.detector.StartDetectorCoroutine
import com.obleno.interactivead.detector.StopDetectorCoroutine
import com.obleno.interactivead.internal.model.DetectorParams
import com.obleno.interactivead.internal.model.MethodTypeData
import com.obleno.interactivead.internal.model.ShakeParams
import com.obleno.interactivead.o.InteractiveTrackingKey
import java.lang.ref.WeakReference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import parcel.ParcelMarshaller
import shake.ShakeConstants
import app.shake.config.ShakeDetectorSettings
import speech.result.DetectorErrorResult
import tap.listener.TapListener
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.wearable.MessageClient.OnMessageReceivedListener as MessageListener
import com.google.android.gms.wearable.MessageEvent

class DetectorController(
    override val methodTypeData: MethodTypeData,
    shakeDetectorSettings: ShakeDetectorSettings
) : InteractiveDetector(), TapListener {

    /**
     * Converted from milliseconds; null when params are not DetectorParams or carry no inactivity
     * value.
     */
    override var initialInactivityTime: Double? = (methodTypeData.params as? DetectorParams)?.initialInactivityTimeInMillis?.toSecondsTimestamp()
    override var defaultExtendableTime: Double = 10.0

    private val detector: ShakeConstants =
        ShakeConstants(shakeDetectorSettings, AdSdk.applicationContext)

    init {
        // Held weakly, so the detector's callbacks reach this controller without the detector
        // keeping it reachable.
        detector.listener = WeakReference(this)
    }

    override fun onPause(detectorAlgorithm: TapDetectorContract) {
        listener?.get()?.didPause(this)
    }

    override fun onResume(detectorAlgorithm: TapDetectorContract) {
        listener?.get()?.didResume(this)
    }

    override fun onStart(detectorAlgorithm: TapDetectorContract) {
        listener?.get()?.didStart(this)
    }

    override fun onStop(detectorAlgorithm: TapDetectorContract) {
        listener?.get()?.didStop(this)
    }

    /**
     * The taps are ignored, and a local detection passes no tracking pair, so only the time offset
     * property is sent.
     */
    override fun onDetected(detectorAlgorithm: TapDetectorContract, taps: List<String>?) {
        handleDetection(null)
    }

    /**
     * Errors that are not Strings are dropped without any report.
     */
    override fun onError(detectorAlgorithm: TapDetectorContract, error: Any) {
        (error as? String)?.let {
            handleError(it, null)
        }
    }

    override fun onCleanup(detectorAlgorithm: TapDetectorContract) {
        AdSdk.applicationContext?.let {
            Wearable.getMessageClient(it).removeListener(watchMessageListener)
        }
        cleanUp()
    }

    override fun start() {
        AdSdk.applicationContext?.let {
            Wearable.getMessageClient(it).addListener(watchMessageListener)
        }
        // The coroutine runs asynchronously, so it may execute after detector.start() below has
        // returned.
        GlobalScope.launch { StartDetectorCoroutine(this@DetectorController).run() }
        detector.start()
    }

    override fun stop() {
        AdSdk.applicationContext?.let {
            Wearable.getMessageClient(it).removeListener(watchMessageListener)
        }
        GlobalScope.launch { StopDetectorCoroutine(this@DetectorController).run() }
        detector.stop()
    }

    /**
     * Pausing unregisters the watch listener, so watch results are ignored until resume registers
     * it again.
     */
    override fun pause() {
        AdSdk.applicationContext?.let {
            Wearable.getMessageClient(it).removeListener(watchMessageListener)
        }
        GlobalScope.launch { PauseDetectorCoroutine(this@DetectorController).run() }
        detector.pause()
    }

    override fun resume() {
        AdSdk.applicationContext?.let {
            Wearable.getMessageClient(it).addListener(watchMessageListener)
        }
        GlobalScope.launch { ResumeDetectorCoroutine(this@DetectorController).run() }
        detector.resume()
    }

    fun handleDetection(trackingType: Pair<String, String>?) {
        // Vibration defaults to on when params are not ShakeParams or vibrate is null.
        val shouldVibrate = (methodTypeData.params as? ShakeParams)?.vibrate ?: true
        if (shouldVibrate) {
            vibrateOnce()
        }
        listener?.get()?.didDetect(this, ACTION_ID)
        // Seconds are turned into milliseconds and truncated, for example 1.2345 s gives 1234.
        val shakeTimeOffsetInMillis: Long = (startTimeLogic.elapsedTime * 1000).toLong()
        val properties = mutableMapOf(DETECTION_TIME_OFFSET_IN_MILLIS to shakeTimeOffsetInMillis.toString())
        // A watch detection adds its tracking pair, which overwrites any entry with the same key.
        trackingType?.let { properties[it.first] = it.second }
        listener?.get()?.detectionTrackingEvents(this, InteractiveTrackingKey.DETECTED, properties)
        // stop() removes the watch listener before finish(), so later watch messages are not
        // handled.
        stop()
        finish()
    }

    fun handleError(message: String, trackingType: Pair<String, String>?) {
        // With no tracking pair the ERROR event is sent with null properties.
        val properties = trackingType?.let { mutableMapOf(it) }

        listener?.get()?.didFail(this, Error(message))
        listener?.get()?.detectionTrackingEvents(this, InteractiveTrackingKey.ERROR, properties)
        finish()
    }

    /**
     * Compared with the name unmarshalled from each watch message to pick out messages meant for
     * this detector.
     */
    internal val detectorName = "ShakeDetector"

    // Handles detection results and errors forwarded from a paired watch for this detector
    @VisibleForTesting
    internal var watchMessageListener: MessageListener = MessageListener { messageEvent: MessageEvent ->
        val detectorErrorResult =
            ParcelMarshaller.unmarshall(messageEvent.data, DetectorErrorResult.CREATOR)
        // Messages for other detectors, and paths other than the two below, are ignored; a missing
        // error message becomes "Unknown Error".
        if (detectorErrorResult!!.detectorName == detectorName) {
            when (messageEvent.path) {
                "/did-detect" -> handleDetection(Pair("aw_0_awz.wsdk", "1"))
                "/on-error" -> handleError(detectorErrorResult.errorMessage ?: "Unknown Error", Pair("aw_0_awz.wsdk", "1"))
            }
        }

    }

    companion object {
        /**
         * Passed to didDetect on every detection, whether it comes from the local detector or the
         * watch.
         */
        const val ACTION_ID: Int = 0
        const val DETECTION_TIME_OFFSET_IN_MILLIS: String = "shakeTimeOffset"
    }
}
