/*
 * Starts the owner's speech algorithm in-process when an instance is invoked like a function.
 */
package com.obleno.interactivead.detector2

import speech.SpeechDetector

class DirectStart(owner: SpeechDetector) {
    private val owner: SpeechDetector

    init {
        this.owner = owner
    }

    operator fun invoke() {
        owner.speechAlgorithm.start()
    }
}
