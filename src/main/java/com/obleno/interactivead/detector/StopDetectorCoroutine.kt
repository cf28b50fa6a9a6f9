/*
 * If the controller has a wearable client, sends it a /stop-detector message carrying the
 * controller's detector name; otherwise does nothing.
 */
package com.obleno.interactivead.detector

import app.shake3.DetectorController
import speech.result.DetectorNameResult

class StopDetectorCoroutine(private val controller: DetectorController) {
    suspend fun run() {
        controller.wearableClient?.let {
            val message = DetectorNameResult(controller.detectorName)
            it.sendMessage("/stop-detector", null, message)
        }
    }
}
