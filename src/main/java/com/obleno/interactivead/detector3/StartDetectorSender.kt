/*
 * Sends a start message carrying the host's detector name through the host's wearable client.
 */
package com.obleno.interactivead.detector3

import speech.result.DetectorNameOnlyResult
import taptap.TapTapDetector

internal class StartDetectorSender(private val host: TapTapDetector) {
    suspend fun send() {
        // No message is sent when wearableClient is null.
        host.wearableClient?.sendMessage(
            "/start-detector",
            null,
            DetectorNameOnlyResult(host.detectorName)
        )
    }
}
