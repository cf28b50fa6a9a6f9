/*
 * Maps a method's detection id to a new detector: shake gets a DetectorController with a config
 * from a new DetectorConfigBuilder, tap-tap, speech and in-app notification each wrap the method
 * data, and any other id yields null.
 */
package app.detection

import app.shake.DetectorConfigBuilder
import app.shake3.DetectorController
import com.obleno.interactivead.internal.detection.Detector.DetectionId
import com.obleno.interactivead.internal.model.MethodTypeData
import inappnotification.InAppDetector
import speech.SpeechDetector
import taptap.TapTapDetector

class DetectorFactory {
    fun build(method: MethodTypeData): Detector? {
        return when (method.id) {
            DetectionId.SHAKE -> DetectorController(method, DetectorConfigBuilder().build())
            DetectionId.TAP_TAP -> TapTapDetector(method)
            DetectionId.SPEECH -> SpeechDetector(method)
            DetectionId.IN_APP_NOTIFICATION -> InAppDetector(method)
            else -> null
        }
    }
}
