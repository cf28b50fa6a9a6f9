/*
 * When the controller's wearable client is present, sends a /resume-detector message holding the
 * detector name; a null client means nothing happens.
 */
package com.obleno.interactivead.detector

import app.shake3.DetectorController
import speech.result.DetectorNameResult

class ResumeDetectorCoroutine(private val controller: DetectorController) {
    suspend fun run() {
        controller.wearableClient?.let {
            val message = DetectorNameResult(controller.detectorName)
            it.sendMessage("/resume-detector", null, message)
        }
    }
}
