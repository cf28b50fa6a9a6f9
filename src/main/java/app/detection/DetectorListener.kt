package app.detection

import com.obleno.interactivead.o.InteractiveTrackingKey

/**
 * didFinish is also sent from InteractiveDetector.cleanUp, which DetectorRegistry runs when a
 * newer detector of the same kind replaces this one.
 */
interface DetectorListener {

    /**
     * Called when the detector starts
     */
    fun didStart(detector: Detector)

    /**
     * Called when the detector stops
     */
    fun didStop(detector: Detector)

    /**
     * Called when the detector pauses
     */
    fun didPause(detector: Detector)

    /**
     * Called when the detector resumes
     */
    fun didResume(detector: Detector)


    /**
     * Called when the system detects the event
     */
    fun didDetect(detector: Detector, extraValue: Int)

    /**
     * Called when nothing was detected
     */
    fun didNotDetect(detector: Detector)

    /**
     * Called when the detector fails
     */
    fun didFail(detector: Detector, error: Error)

    /**
     * Called when the detector finishes
     */
    fun didFinish(detector: Detector)

    /**
     * @param detector the sender
     * @param event the tracking event
     * @param trackingParams optional custom trackingParams
     * @param value optional value
     */
    fun detectionTrackingEvents(detector: Detector, event: InteractiveTrackingKey, trackingParams: Map<String, String>? = null, value: Int? = null)
}
