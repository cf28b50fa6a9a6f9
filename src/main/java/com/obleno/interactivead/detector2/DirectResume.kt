/*
 * Resumes the owner's speech algorithm in-process when invoked, without sending any wearable
 * message.
 */
package com.obleno.interactivead.detector2

import speech.SpeechDetector

class DirectResume(owner: SpeechDetector) {
    private val owner: SpeechDetector

    init {
        this.owner = owner
    }

    operator fun invoke() {
        owner.speechAlgorithm.resume()
    }
}
