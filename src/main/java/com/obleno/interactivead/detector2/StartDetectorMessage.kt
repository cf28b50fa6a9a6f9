/*
 * Asks a wearable to start its detector. Unlike the pause, resume and stop messages, this message
 * carries the full listening settings: name, language, duration, silence handling and the flags.
 */
package com.obleno.interactivead.detector2

import speech.SpeechDetector
import speech.result.ListeningSettings
import app.ads.interactivity.BackgroundActionsRegistry

class StartDetectorMessage(owner: SpeechDetector) {
    private val owner: SpeechDetector

    init {
        this.owner = owner
    }

    suspend operator fun invoke() {
        // Nothing is sent when the owner has no wearable client. Boolean flags travel as 1 or 0,
        // so variableListening set to true is sent as 1.
        owner.wearableClient?.sendMessage(
            "/start-detector",
            null,
            ListeningSettings(
                owner.detectorName,
                owner.language,
                owner.duration,
                // -1 when no silence duration is set
                owner.silenceDurationToStop ?: -1L,
                if (owner.variableListening) 1 else 0,
                if (BackgroundActionsRegistry.configInteractiveAd.ignoreSilenceDuration) 1 else 0,
            )
        )
    }
}
