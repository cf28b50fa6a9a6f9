/*
 * Runs one tap-tap detection both on this device, through the TapDetector engine, and on a paired
 * watch, through the Wearable message client. Each of start, pause, resume and stop registers or
 * removes the watch message listener, sends the matching message to the watch on GlobalScope, and
 * then forwards the call to the engine. Engine callbacks pass start, stop, pause and resume on to
 * this detector's listener. Hits and errors from either source go through handleDetected or
 * handleError, and both of these end in finish.
 */
package taptap

import lorveno.AdSdk
import androidx.annotation.VisibleForTesting
import com.ad.core.utils.common.extension.toSecondsTimestamp
import com.obleno.interactivead.detector3.PauseDetectorSender
import com.obleno.interactivead.detector3.ResumeDetectorSender
import com.obleno.interactivead.detector3.StartDetectorSender
import com.obleno.interactivead.detector3.StopDetectorSender
import com.obleno.interactivead.internal.model.DetectorParams
import com.obleno.interactivead.internal.model.MethodTypeData
import com.obleno.interactivead.internal.model.TapTapParams
import com.obleno.interactivead.o.InteractiveTrackingKey
import tap.contract.TapDetectContract as TapDetectorContract
import app.detection.InteractiveDetector
import tap.listener.TapListener
import parcel.ParcelMarshaller as ParcelHelper
import speech.result.DetectorMessageResult
import tap.detect.TapDetector
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Wearable
import java.lang.ref.WeakReference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TapTapDetector(
    override val methodTypeData: MethodTypeData
) : InteractiveDetector(), TapListener {

    companion object {
        /**
         * This is the map key that tracking events use for the detection offset, not a time value.
         */
        const val DETECTION_TIME_OFFSET_IN_MILLIS = "tapTapTimeOffset"
        const val ACTION_ID = 0
    }

    /**
     * Null when the params are not DetectorParams or carry no inactivity time; otherwise the
     * milliseconds pass through toSecondsTimestamp.
     */
    override var initialInactivityTime = (methodTypeData.params as? DetectorParams)?.initialInactivityTimeInMillis?.toSecondsTimestamp()
    override var defaultExtendableTime = 10.0

    private val detectorEngine: TapDetector = TapDetector(AdSdk.applicationContext)

    internal val detectorName = "TapTapDetector"

    // Handles detection results and errors reported by the watch
    @VisibleForTesting
    internal var watchMessageListener: MessageClient.OnMessageReceivedListener = MessageClient.OnMessageReceivedListener { messageEvent: MessageEvent ->
        val message = ParcelHelper.unmarshall(messageEvent.data, DetectorMessageResult.CREATOR)
        // Messages addressed to other detectors on the same watch channel are ignored, and paths
        // other than the two below do nothing. Watch results add one fixed extra pair to the
        // tracking map.
        if (message.detectorName == detectorName) {
            when (messageEvent.path) {
                "/did-detect" -> handleDetected(
                    Pair(
                        "aw_0_awz.wsdk",
                        "1"
                    )
                )

                "/on-error" -> handleError(
                    message.errorMessage ?: "Unknown Error",
                    Pair(
                        "aw_0_awz.wsdk",
                        "1"
                    )
                )
            }
        }
    }

    init {
        // The engine holds this detector only weakly, so its callbacks stop reaching it once the
        // detector is collected.
        detectorEngine.listener = WeakReference(this)
    }

    override fun onStart(detectorAlgorithm: TapDetectorContract) {
        listener?.get()?.didStart(this)
    }

    override fun onStop(detectorAlgorithm: TapDetectorContract) {
        listener?.get()?.didStop(this)
    }

    override fun pause() {
        // With no application context the watch listener is left untouched, but the watch message
        // and the engine call still go out.
        AdSdk.applicationContext?.let { context ->
            Wearable.getMessageClient(context).removeListener(watchMessageListener)
        }
        // The send runs asynchronously, so it may finish after detectorEngine.pause has returned;
        // the two steps have no fixed order.
        GlobalScope.launch {
            PauseDetectorSender(this@TapTapDetector).send()
        }
        detectorEngine.pause()
    }

    override fun resume() {
        AdSdk.applicationContext?.let { context ->
            Wearable.getMessageClient(context).addListener(watchMessageListener)
        }
        GlobalScope.launch {
            ResumeDetectorSender(this@TapTapDetector).send()
        }
        detectorEngine.resume()
    }

    override fun start() {
        AdSdk.applicationContext?.let { context ->
            Wearable.getMessageClient(context).addListener(watchMessageListener)
        }
        GlobalScope.launch {
            StartDetectorSender(this@TapTapDetector).send()
        }
        detectorEngine.start()
    }

    override fun stop() {
        AdSdk.applicationContext?.let { context ->
            Wearable.getMessageClient(context).removeListener(watchMessageListener)
        }
        GlobalScope.launch {
            StopDetectorSender(this@TapTapDetector).send()
        }
        detectorEngine.stop()
    }

    /**
     * The watch listener is removed before cleanUp so that no watch result can arrive afterwards.
     */
    override fun onCleanup(detectorAlgorithm: TapDetectorContract) {
        AdSdk.applicationContext?.let { context ->
            Wearable.getMessageClient(context).removeListener(watchMessageListener)
        }
        cleanUp()
    }

    override fun onPause(detectorAlgorithm: TapDetectorContract) {
        listener?.get()?.didPause(this)
    }

    override fun onResume(detectorAlgorithm: TapDetectorContract) {
        listener?.get()?.didResume(this)
    }

    override fun onDetected(detectorAlgorithm: TapDetectorContract, tags: List<String>?) {
        handleDetected()
    }

    override fun onError(detectorAlgorithm: TapDetectorContract, error: Any) {
        // Only String errors are reported; any other error type produces no callback and does not
        // finish the run.
        if (error is String) handleError(error)
    }

    private fun handleDetected(entry: Pair<String,String>? = null) {
        // Vibrate unless the params explicitly turn it off
        if ((methodTypeData.params as? TapTapParams)?.vibrate ?: true) {
            vibrateOnce()
        }
        listener?.get()?.didDetect(this, ACTION_ID)
        // The elapsed seconds become whole milliseconds, truncated: 2.3456 gives 2345, stored as
        // "2345".
        val detectionTimeOffsetMillis = (startTimeLogic.elapsedTime * 1000).toLong()
        val mutableMap : MutableMap<String, String> = mutableMapOf(DETECTION_TIME_OFFSET_IN_MILLIS to detectionTimeOffsetMillis.toString())

        entry?.let{
            mutableMap[entry.first] = entry.second
        }

        listener?.get()?.detectionTrackingEvents(this, InteractiveTrackingKey.DETECTED, mutableMap)
        // Detection stops after the first hit. Stop removes the watch listener and sends a stop to
        // the watch, then finish closes out this run.
        stop()
        finish()
    }

    private fun handleError(error : Any, entry: Pair<String,String>? = null) {
        // Stays null for engine errors, so their tracking event carries no map; watch errors send
        // just the single pair.
        var mutableMap : MutableMap<String, String>? = null

        entry?.let {
            mutableMap = mutableMapOf(entry)
        }

        // Unlike handleDetected, this path does not call stop, so the watch listener stays
        // registered until stop or cleanup runs.
        listener?.get()?.didFail(this, Error(error.toString()))
        listener?.get()?.detectionTrackingEvents(this, InteractiveTrackingKey.ERROR, mutableMap)
        finish()
    }
}
