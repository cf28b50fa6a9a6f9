package com.obleno.interactivead.detector2

import speech.SpeechDetector
import speech.result.ListeningSettings

class StopDetectorMessage(owner: SpeechDetector) {
    private val owner: SpeechDetector

    init {
        this.owner = owner
    }

    suspend operator fun invoke() {
        // Nothing is sent when the owner has no wearable client.
        owner.wearableClient?.sendMessage("/stop-detector", null, ListeningSettings(owner.detectorName))
    }
}
