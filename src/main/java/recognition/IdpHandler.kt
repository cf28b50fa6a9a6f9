package recognition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import tap.contract.TapDetectContract
import tap.listener.TapListener
import java.lang.ref.WeakReference

/**
 * The phone's speech recogniser for the speech detector, on Android's SpeechRecognizer: it listens in
 * [language] for at most [duration] ms (then reports a speech timeout), ends early after
 * [silenceDurationToStop] ms of silence unless [ignoreSilenceDuration], and hands the heard phrases
 * or the recogniser's error code to its detector.
 */
class IdpHandler(
    private val context: Context?,
    private val language: String,
    private val duration: Long,
    private val silenceDurationToStop: Long?,
    private val variableListening: Boolean,
    private val ignoreSilenceDuration: Boolean
) : TapDetectContract, RecognitionListener {

    override var listener: WeakReference<TapListener>? = null

    var detector: WeakReference<TapListener>?
        get() = listener
        set(value) { listener = value }

    private var recognizer: SpeechRecognizer? = null
    private val handler = Handler(Looper.getMainLooper())
    private val timeout = Runnable {
        stopListening()
        listener?.get()?.onError(this, SpeechRecognizer.ERROR_SPEECH_TIMEOUT)
    }

    override fun start() {
        if (context == null || !SpeechRecognizer.isRecognitionAvailable(context)) {
            listener?.get()?.onError(this, SpeechRecognizer.ERROR_CLIENT)
            return
        }
        listen()
        handler.postDelayed(timeout, duration)
        listener?.get()?.onStart(this)
    }

    override fun stop() {
        handler.removeCallbacks(timeout)
        stopListening()
        listener?.get()?.onStop(this)
    }

    override fun pause() {
        stopListening()
        listener?.get()?.onPause(this)
    }

    override fun resume() {
        if (context != null && recognizer == null) listen()
        listener?.get()?.onResume(this)
    }

    private fun listen() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
        if (silenceDurationToStop != null && !ignoreSilenceDuration) {
            intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, silenceDurationToStop)
        }
        recognizer = SpeechRecognizer.createSpeechRecognizer(context).also {
            it.setRecognitionListener(this)
            it.startListening(intent)
        }
    }

    private fun stopListening() {
        recognizer?.destroy()
        recognizer = null
    }

    override fun onResults(results: Bundle?) {
        handler.removeCallbacks(timeout)
        stopListening()
        listener?.get()?.onDetected(this, results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION))
    }

    override fun onError(error: Int) {
        handler.removeCallbacks(timeout)
        stopListening()
        listener?.get()?.onError(this, error)
    }

    override fun onReadyForSpeech(params: Bundle?) {}
    override fun onBeginningOfSpeech() {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onEndOfSpeech() {}
    override fun onPartialResults(partialResults: Bundle?) {}
    override fun onEvent(eventType: Int, params: Bundle?) {}
}
