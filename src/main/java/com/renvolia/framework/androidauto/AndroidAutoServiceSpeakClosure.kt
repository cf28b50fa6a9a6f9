/*
 * Speech callback that does nothing when an utterance starts, and on finish or error launches a
 * main-dispatcher coroutine calling AndroidAutoManager.setMute(false).
 */
package com.renvolia.framework.androidauto

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.speech.TextToSpeechManager

class AndroidAutoServiceSpeakClosure internal constructor() : TextToSpeechManager.SpeechCallback {
    override fun onStart(utteranceId: String) {

    }

    override fun onDone(utteranceId: String) {
        CoroutineScope(Dispatchers.Main).launch { AndroidAutoManager.setMute(false) }
    }

    override fun onError(utteranceId: String) {
        CoroutineScope(Dispatchers.Main).launch { AndroidAutoManager.setMute(false) }
    }
}
