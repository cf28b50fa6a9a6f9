/*
 * Runs keyword speech detection on the phone and, through Wearable messages, on connected watches,
 * then turns the recognition results or errors into a single report to the listener. The
 * constructor takes the listening duration, language and keyword lists from methodTypeData.params
 * and builds an IdpHandler. start, pause, resume and stop each forward to that handler and also
 * send a message to the watch. Phone results arrive through onDetected and onError, and watch
 * results through handleWatchMessage; both feed processSpeechResults or finishDetection, which
 * combine hasDetectedAnythingOnPhone and hasDetectedAnythingOnWear, while hasReported stops a
 * detected or not-detected result from being sent twice.
 */
package speech

import tap.contract.TapDetectContract as TapDetectorContract
import android.speech.SpeechRecognizer
import androidx.annotation.VisibleForTesting
import com.ad.core.utils.common.extension.clampedBetween
import com.ad.core.utils.common.extension.toMillisecondsTimestamp
import com.ad.core.utils.common.extension.toSecondsTimestamp
import com.obleno.common.log.LogType
import com.obleno.interactivead.detector2.DetectionResult
import com.obleno.interactivead.detector2.PauseDetectorMessage
import com.obleno.interactivead.detector2.ResumeDetectorMessage
import com.obleno.interactivead.detector2.StartDetectorMessage
import com.obleno.interactivead.detector2.StopDetectorMessage
import com.obleno.interactivead.internal.model.DetectorParams
import com.obleno.interactivead.internal.model.MethodTypeData
import com.obleno.interactivead.internal.model.SpeechParams
import com.obleno.interactivead.o.InteractiveTrackingKey
import lorveno.AdSdk
import raltetor.AdLogger
import app.detection.InteractiveDetector
import interactive.detector.InteractiveDetectorHandler
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tap.listener.TapListener
import parcel.ParcelMarshaller
import recognition.IdpHandler
import app.ads.interactivity.BackgroundActionsRegistry
import speech.result.SpeechStringListResult
import java.lang.ref.WeakReference

class SpeechDetector(override val methodTypeData: MethodTypeData) : InteractiveDetector(), TapListener {
    companion object {
        /**
         * Extras key under which the matched keyword is sent with the DETECTED tracking event.
         */
        const val DETECTION_KEYWORD = "aw_0_awz.triggerKeyword"

        const val ACTION_ID = 0 // Id under which the single trigger keyword list is stored
        const val DURATION_MIN = 0L
        /**
         * Upper bound in milliseconds for duration, and the value used when extendableTimeInMillis
         * is negative.
         */
        const val DURATION_MAX = 3600000L

        /**
         * Decodes a watch message into a SpeechStringListResult and ignores it unless its
         * detectorName matches this detector's. "/did-detect" runs the same keyword match as the
         * phone, with fromPhone false and the extra tracking pair. On "/on-error", timeout and
         * no-match mark the watch as NO_SPEECH and leave the decision to finishDetection, while
         * any other code is reported at once as an error. Other paths are ignored.
         */
        fun handleWatchMessage(detector: SpeechDetector, messageEvent: MessageEvent) {
            val speechStringListResult = ParcelMarshaller.unmarshall(messageEvent.data, SpeechStringListResult.CREATOR)
            if (speechStringListResult.detectorName != detector.detectorName) return

            when (messageEvent.path) {
                "/did-detect" -> {
                    detector.processSpeechResults(speechStringListResult.speechStringList, false, Pair("aw_0_awz.wsdk", "1"))
                }

                "/on-error" -> {
                    if (listOf(SpeechRecognizer.ERROR_SPEECH_TIMEOUT, SpeechRecognizer.ERROR_NO_MATCH).contains(speechStringListResult.errorMessage)) {
                        detector.hasDetectedAnythingOnWear = DetectionResult.NO_SPEECH
                        detector.finishDetection()
                    } else {
                        detector.hasDetectedAnythingOnWear = DetectionResult.ERROR
                        detector.reportError(speechStringListResult.errorMessage, Pair("aw_0_awz.wsdk", "1"))
                    }
                }
            }
        }
    }

    /**
     * Compared with the detectorName carried in incoming watch messages, so messages meant for
     * other detectors are dropped.
     */
    internal val detectorName = "SpeechDetector"
    internal val speechAlgorithm: IdpHandler
    internal val language: String
    internal val variableListening: Boolean
    internal var duration: Long
    /**
     * Set only when variableListening is on, to the configured maxMicOpen; otherwise it stays 0.0.
     */
    internal var maxMicOpen = 0.0
    /**
     * Passed to IdpHandler; it is null in fixed-length mode.
     */
    internal val silenceDurationToStop: Long?

    @VisibleForTesting
    internal var hasDetectedAnythingOnWear: DetectionResult
    @VisibleForTesting
    internal var hasDetectedAnythingOnPhone: DetectionResult
    override var defaultExtendableTime = 0.0
    override var initialInactivityTime: Double? = null
    /**
     * Maps an action id to its keyword list. LinkedHashMap keeps insertion order, so the trigger
     * keyword under ACTION_ID is tried before multipleKeywords, and the first id that matches
     * wins.
     */
    private val keywordsById = LinkedHashMap<Int, List<String>>()

    /**
     * Kept in a field so that onCleanup removes the same listener instance that start added.
     */
    @VisibleForTesting
    internal var watchMessageListener = MessageClient.OnMessageReceivedListener { messageEvent -> handleWatchMessage(this, messageEvent) }

    /**
     * Set once a detected or not-detected result has been sent; later results return early.
     */
    internal var hasReported = false

    /**
     * These lifecycle callbacks only forward to logging on the listener, treated as an
     * InteractiveDetectorHandler.
     */
    override fun onStart(detectorAlgorithm: TapDetectorContract) {
        (listener?.get() as InteractiveDetectorHandler?)?.logDidStart()
    }

    override fun onResume(detectorAlgorithm: TapDetectorContract) {
        (listener?.get() as InteractiveDetectorHandler?)?.logDidResume()
    }

    override fun onPause(detectorAlgorithm: TapDetectorContract) {
        (listener?.get() as InteractiveDetectorHandler?)?.logDidPause()
    }

    override fun onStop(detectorAlgorithm: TapDetectorContract) {
        (listener?.get() as InteractiveDetectorHandler?)?.logDidStop()
    }

    /**
     * Removes the watch listener before cleanup, so later watch messages no longer reach this
     * detector.
     */
    override fun onCleanup(detectorAlgorithm: TapDetectorContract) {
        AdSdk.applicationContext?.let {
            Wearable.getMessageClient(it).removeListener(watchMessageListener)
        }
        cleanUp()
    }

    /**
     * The watch listener is added before the start message is sent, so replies to that message
     * have a receiver. The message goes out on GlobalScope and the local recognizer starts on the
     * main dispatcher; the two launches are independent, and neither waits for the other.
     */
    override fun start() {
        AdSdk.applicationContext?.let {
            Wearable.getMessageClient(it).addListener(watchMessageListener)
        }
        GlobalScope.launch { StartDetectorMessage(this@SpeechDetector)() }
        CoroutineScope(Dispatchers.Main).launch { speechAlgorithm.start() }
    }

    /**
     * Follows the same pattern as start: a watch message on GlobalScope and the handler call on
     * the main dispatcher.
     */
    override fun resume() {
        GlobalScope.launch { ResumeDetectorMessage(this@SpeechDetector)() }
        CoroutineScope(Dispatchers.Main).launch { speechAlgorithm.resume() }
    }

    override fun pause() {
        GlobalScope.launch { PauseDetectorMessage(this@SpeechDetector)() }
        CoroutineScope(Dispatchers.Main).launch { speechAlgorithm.pause() }
    }

    override fun stop() {
        GlobalScope.launch { StopDetectorMessage(this@SpeechDetector)() }
        CoroutineScope(Dispatchers.Main).launch { speechAlgorithm.stop() }
    }

    /**
     * Phone results enter the shared keyword match with fromPhone true and no extra tracking pair.
     */
    override fun onDetected(detectorAlgorithm: TapDetectorContract, eventObject: List<String>?) {
        processSpeechResults(eventObject, true, null)
    }

    override fun onError(detectorAlgorithm: TapDetectorContract, e: Any) {
        // A non-Int error becomes -1, which reportError turns into "Unknown error".
        val code = e as? Int ?: -1
        // Timeout and no-match mean nothing usable was heard, so the phone is marked NO_SPEECH and
        // finishDetection decides, which may mean waiting for the watch. Any other code fails at
        // once.
        if (listOf(SpeechRecognizer.ERROR_SPEECH_TIMEOUT, SpeechRecognizer.ERROR_NO_MATCH).contains(code)) {
            hasDetectedAnythingOnPhone = DetectionResult.NO_SPEECH
            finishDetection()
        } else {
            hasDetectedAnythingOnPhone = DetectionResult.ERROR
            reportError(code, null)
        }
    }

    /**
     * Checks every recognized phrase against every keyword with a case-insensitive substring test;
     * for example, "yes please" matches the keyword "Yes". On the first match, the caller's side
     * becomes POSITIVE_OUTCOME. Unless a result was already reported, it then vibrates, calls
     * didDetect with the id of the keyword list, sends DETECTED with the keyword plus any prefix
     * pair, and finishes. The returns inside the inline forEach lambdas leave the whole method, so
     * the negative path below is skipped.
     */
    fun processSpeechResults(speechList: List<String>?, fromPhone: Boolean, prefixPairOrNull: Pair<String, String>?) {
        AdLogger.log(LogType.d, detectorName, "keywords $keywordsById")
        speechList?.forEachIndexed { _, word ->
            keywordsById.forEach { (key, keywords) ->
                keywords.forEachIndexed { _, keyword ->
                    if (word.contains(keyword, true)) {
                        if (fromPhone) {
                            hasDetectedAnythingOnPhone = DetectionResult.POSITIVE_OUTCOME
                        } else {
                            hasDetectedAnythingOnWear = DetectionResult.POSITIVE_OUTCOME
                        }
                        if (hasReported) {
                            return
                        }
                        hasReported = true
                        // Vibrates unless SpeechParams sets vibrate to false; a null flag or
                        // another params type still vibrates.
                        if ((methodTypeData.params as? SpeechParams)?.vibrate != false) {
                            vibrateOnce()
                        }
                        listener?.get()?.didDetect(this, key)
                        val extras = mutableMapOf(Pair(DETECTION_KEYWORD, keyword))
                        prefixPairOrNull?.let { extras[it.first] = it.second }
                        listener?.get()?.detectionTrackingEvents(this, InteractiveTrackingKey.DETECTED, extras, key)
                        finish()
                        return
                    }
                }
            }
        }

        // Reached only when nothing matched, which includes a null or empty speechList.
        if (fromPhone) {
            hasDetectedAnythingOnPhone = DetectionResult.NEGATIVE_OUTCOME
        } else {
            hasDetectedAnythingOnWear = DetectionResult.NEGATIVE_OUTCOME
        }
        finishDetection()
    }

    /**
     * Lets the handler skip the ad if needed and log the miss, then sends NOT_DETECTED with the
     * optional prefix pair as its extras.
     */
    fun reportNotDetected(prefixPairOrNull: Pair<String, String>?) {
        if (hasReported) {
            return
        }
        hasReported = true
        (listener?.get() as InteractiveDetectorHandler?)?.let {
            it.skipAdIfNeeded()
            it.logDidNotDetect()
        }

        val extras = prefixPairOrNull?.let { mutableMapOf(it) }
        listener?.get()?.detectionTrackingEvents(this, InteractiveTrackingKey.NOT_DETECTED, extras)
        finish()
    }

    /**
     * Leaves hasReported unchanged; finishDetection sets it after calling this. Timeout and
     * no-match codes are tracked as NO_SPEECH and all other codes as ERROR. For example, -1 gives
     * the message "Unknown error" and 7 gives "SpeechRecognizer error number 7".
     */
    fun reportError(code: Int, prefixPairOrNull: Pair<String, String>?) {
        if (hasReported) return

        val eventType = if (listOf(SpeechRecognizer.ERROR_SPEECH_TIMEOUT, SpeechRecognizer.ERROR_NO_MATCH).contains(code)) InteractiveTrackingKey.NO_SPEECH else InteractiveTrackingKey.ERROR
        val dataOrNull = prefixPairOrNull?.let { mutableMapOf(it) }
        val errorMessage = if (code == -1) "Unknown error" else "SpeechRecognizer error number $code"

        listener?.get()?.didFail(this, Error(errorMessage))
        listener?.get()?.detectionTrackingEvents(this, eventType, dataOrNull)
        finish()
    }

    fun finishDetection() {
        // When connectedWearables is non-empty, a result is reported only after both phone and watch
        // have finished. Any pair that includes NOT_FINISHED, POSITIVE_OUTCOME or ERROR matches no
        // branch and reports nothing.
        if ((connectedWearables?.size ?: 0) > 0) {
            if (hasDetectedAnythingOnPhone == DetectionResult.NEGATIVE_OUTCOME && hasDetectedAnythingOnWear == DetectionResult.NEGATIVE_OUTCOME) {
                reportNotDetected(null)
            }

            if (hasDetectedAnythingOnPhone == DetectionResult.NEGATIVE_OUTCOME && hasDetectedAnythingOnWear == DetectionResult.NO_SPEECH) {
                reportNotDetected(null)
            }

            if (hasDetectedAnythingOnPhone == DetectionResult.NO_SPEECH && hasDetectedAnythingOnWear == DetectionResult.NEGATIVE_OUTCOME) {
                // The phone heard nothing and the watch found no match, so the report carries the
                // prefix pair.
                reportNotDetected(Pair("aw_0_awz.wsdk", "1"))
            }

            // When both sides were silent, the error is sent twice, once without and once with the
            // prefix pair. Setting hasReported afterward keeps this pair of calls from repeating.
            if (hasDetectedAnythingOnPhone == DetectionResult.NO_SPEECH && hasDetectedAnythingOnWear == DetectionResult.NO_SPEECH) {
                if (!hasReported) {
                    reportError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT, null)
                    reportError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT, Pair("aw_0_awz.wsdk", "1"))
                    hasReported = true
                }
            }
        } else {
            // Without wearables, only the phone state counts.
            if (hasDetectedAnythingOnPhone == DetectionResult.NEGATIVE_OUTCOME) {
                reportNotDetected(null)
            }

            if (hasDetectedAnythingOnPhone == DetectionResult.NO_SPEECH) {
                if (!hasReported) {
                    reportError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT, null)
                    hasReported = true
                }
            }
        }
    }

    init {
        // Prefers SpeechParams.silenceStartPosition and otherwise uses
        // DetectorParams.initialInactivityTimeInMillis, each converted with toSecondsTimestamp;
        // the result is null if neither is set.
        initialInactivityTime = ((methodTypeData.params as? SpeechParams)?.silenceStartPosition)?.let {
            it.toSecondsTimestamp()
        } ?: (methodTypeData.params as? DetectorParams)?.let {
            it.initialInactivityTimeInMillis?.toSecondsTimestamp()
        }

        this.hasDetectedAnythingOnPhone = DetectionResult.NOT_FINISHED
        this.hasDetectedAnythingOnWear = DetectionResult.NOT_FINISHED

        // Underscores in the locale become hyphens, for example "pt_BR" becomes "pt-BR"; the
        // default is "en-US".
        this.language = (methodTypeData.params as? SpeechParams)?.language?.replace("_", "-") ?: "en-US"

        // A negative extendableTimeInMillis counts as DURATION_MAX. Without SpeechParams,
        // defaultExtendableTime (still 0.0 at this point) is converted to milliseconds.
        val extendableTime = (methodTypeData.params as? SpeechParams)?.let {
            if (it.extendableTimeInMillis < 0) DURATION_MAX else it.extendableTimeInMillis
        } ?: defaultExtendableTime.toMillisecondsTimestamp()
        this.variableListening = (methodTypeData.params as? SpeechParams)?.variableListening ?: false

        // Variable listening takes the configured maxMicOpen as the base duration and passes
        // silenceDuration on as the stop threshold. Fixed listening uses silenceDuration as the
        // whole base, or DURATION_MAX if it is absent.
        if (this.variableListening) {
            this.maxMicOpen = BackgroundActionsRegistry.configInteractiveAd.maxMicOpen
            this.duration = BackgroundActionsRegistry.configInteractiveAd.maxMicOpen.toMillisecondsTimestamp()
            this.silenceDurationToStop = (methodTypeData.params as? SpeechParams)?.silenceDuration
        } else {
            this.duration = (methodTypeData.params as? SpeechParams)?.silenceDuration ?: DURATION_MAX
            this.silenceDurationToStop = null
        }

        // Example in fixed mode: silenceDuration 5000 plus extendableTimeInMillis 2000 gives 7000.
        // With extendableTimeInMillis -1, the sum is 3605000 and is clamped to DURATION_MAX.
        this.duration = (duration + extendableTime).clampedBetween(DURATION_MIN, DURATION_MAX)

        this.speechAlgorithm = IdpHandler(AdSdk.applicationContext, this.language, this.duration, this.silenceDurationToStop, this.variableListening, BackgroundActionsRegistry.configInteractiveAd.ignoreSilenceDuration)
        // The handler holds this detector only weakly, so it does not keep the detector alive.
        this.speechAlgorithm.detector = WeakReference(this)

        (methodTypeData.params as? SpeechParams)?.let {
            // triggerKeyword is stored under ACTION_ID. A multipleKeywords entry with the same id
            // replaces that list but keeps its first position in the map.
            it.triggerKeyword?.let { keyword ->
                keywordsById[ACTION_ID] = keyword
            }

            it.multipleKeywords?.forEach { multipleKeywordParams ->
                keywordsById[multipleKeywordParams.id] = multipleKeywordParams.keyword
            }
        }
    }
}
