/*
 * Pauses the owner's speech algorithm in-process each time an instance is invoked.
 */
package com.obleno.interactivead.detector2

import speech.SpeechDetector

class DirectPause(owner: SpeechDetector) {
    private val owner: SpeechDetector

    init {
        this.owner = owner
    }

    operator fun invoke() {
        owner.speechAlgorithm.pause()
    }
}
