/*
 * Asks a wearable to pause its detector, identified only by the owner's detector name.
 */
package com.obleno.interactivead.detector2

import speech.SpeechDetector
import speech.result.ListeningSettings

class PauseDetectorMessage(owner: SpeechDetector) {
    private val owner: SpeechDetector

    init {
        this.owner = owner
    }

    suspend operator fun invoke() {
        // Nothing is sent when the owner has no wearable client.
        owner.wearableClient?.sendMessage("/pause-detector", null, ListeningSettings(owner.detectorName))
    }
}
