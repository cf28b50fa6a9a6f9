/*
 * Sends a resume message carrying the host's detector name through the host's wearable client.
 */
package com.obleno.interactivead.detector3

import speech.result.DetectorNameOnlyResult
import taptap.TapTapDetector

class ResumeDetectorSender(private val host: TapTapDetector) {
    suspend fun send() {
        // No message is sent when wearableClient is null.
        host.wearableClient?.sendMessage(
            "/resume-detector",
            null,
            DetectorNameOnlyResult(host.detectorName)
        )
    }
}
