/*
 * Keeps one process-wide slot per detector kind (DetectorController, TapTapDetector,
 * SpeechDetector, InAppDetector), filled when InteractiveDetector.updateDetecting starts a
 * detector and cleared when it stops one. Starting a new detector of a kind first finishes and
 * cleans up the one in that slot, so at most one detector of each kind stays registered. Both
 * calls ignore any other InteractiveDetector subclass.
 */
package app.detection

import androidx.annotation.VisibleForTesting
import app.shake3.DetectorController
import inappnotification.InAppDetector
import speech.SpeechDetector
import taptap.TapTapDetector

object DetectorRegistry {
    private var shakeDetector: DetectorController? = null
    private var tapTapDetector: TapTapDetector? = null
    private var speechDetector: SpeechDetector? = null
    private var inAppNotificationDetector: InAppDetector? = null

    /**
     * Example: tap-tap A is held and B starts. A.finish() runs first, and if A was running, its
     * own updateDetecting reports finish here and empties the slot. Then A.cleanUp() sends
     * didFinish to A's listener, and the slot becomes B.
     */
    fun notifyDetectorStart(detector: InteractiveDetector) {
        when (detector) {
            is DetectorController -> {
                // Equal to the held detector means a repeated start, so the detector must not
                // finish itself.
                if ( detector == shakeDetector){
                    return
                }
                shakeDetector?.finish()
                shakeDetector?.cleanUp()
                shakeDetector = detector
            }
            is TapTapDetector -> {
                if ( detector == tapTapDetector){
                    return
                }
                tapTapDetector?.finish()
                tapTapDetector?.cleanUp()
                tapTapDetector = detector
            }
            is SpeechDetector -> {
                if ( detector == speechDetector){
                    return
                }
                speechDetector?.finish()
                speechDetector?.cleanUp()
                speechDetector = detector
            }
            is InAppDetector -> {
                if ( detector == inAppNotificationDetector){
                    return
                }
                inAppNotificationDetector?.finish()
                inAppNotificationDetector?.cleanUp()
                inAppNotificationDetector = detector
            }
        }
    }

    /**
     * Clears a slot only when the reporting detector is the one held, so a late finish from a
     * replaced detector leaves its successor in place.
     */
    fun notifyDetectorFinish(detector: InteractiveDetector) {
        when (detector) {
            is DetectorController -> {
                if ( detector == shakeDetector){
                    shakeDetector = null

                }
            }
            is TapTapDetector -> {
                if ( detector == tapTapDetector){
                    tapTapDetector = null
                }
            }
            is SpeechDetector -> {
                if ( detector == speechDetector){
                    speechDetector = null
                }
            }
            is InAppDetector -> {
                if ( detector == inAppNotificationDetector){
                    inAppNotificationDetector = null
                }
            }
        }
    }

    /**
     * Empties every slot without calling finish or cleanUp on the held detectors.
     */
    @VisibleForTesting
    internal fun cleanup() {
        shakeDetector = null
        tapTapDetector = null
        speechDetector = null
        inAppNotificationDetector = null
    }

    /**
     * These accessors read and write the slots directly and skip the finish and cleanUp that a
     * start would run on a replaced detector.
     */
    @VisibleForTesting
    internal var currentShakeDetector: DetectorController?
        set(value) {
            shakeDetector = value
        }
        get() = shakeDetector

    internal var currentTapTapDetector: TapTapDetector?
        set(value) {
            tapTapDetector = value
        }
        get() = tapTapDetector

    internal var currentSpeechDetector: SpeechDetector?
        set(value) {
            speechDetector = value
        }
        get() = speechDetector

    internal var currentInAppNotificationDetector: InAppDetector?
        set(value) {
            inAppNotificationDetector = value
        }
        get() = inAppNotificationDetector

}
