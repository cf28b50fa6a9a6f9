package app.speech

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import app.logging3.debug
import app.logging3.error
import java.util.Locale

/**
 * The Manager of [TextToSpeech] functions.
 *
 */
object TextToSpeechManager : TextToSpeech.OnInitListener {

    /**
     * Listener for [TextToSpeech] initialisation
     *
     */
    interface InitListener {
        fun onInit(initStatus: Int)
    }

    /**
     * Callback for speak actions
     *
     */
    interface SpeechCallback {
        fun onDone(utteranceId: String)
        fun onError(utteranceId: String)
        fun onStart(utteranceId: String)
    }

    /**
     * Speaks the queued text once initialisation succeeds, or reports the text itself as the
     * utterance id to onError on failure.
     */
    private class SpeakOnInit(
        private val text: String,
        private val listener: SpeechCallback?
    ) : InitListener {
        override fun onInit(initStatus: Int) {
            if (initStatus == TextToSpeech.SUCCESS) speakWithCallback(
                text,
                true,
                listener
            ) else listener?.onError(text)
        }
    }

    private class SpeakOnInitLocale(
        private val text: String,
        private val listener: SpeechCallback?
    ) : InitListener {
        override fun onInit(initStatus: Int) {
            if (initStatus == TextToSpeech.SUCCESS) speakWithCallback(
                text,
                true,
                listener
            ) else listener?.onError(text)
        }
    }

    /**
     * The TextToSpeech Engine
     */
    private var tts: TextToSpeech? = null
    private var ready: Boolean = false
    private var initListener: InitListener? = null
    private var locale: Locale? = null
    private var utteranceListener: SpeechCallback? = null
    /**
     * Before the engine is ready, each call builds a new TextToSpeech engine, and only the latest
     * init listener is kept.
     */
    private fun speakWhenReady(text: String, listener: SpeechCallback?, context: Context) {
        if (ready) speakWithCallback(text, true, listener) else init(
            context,
            SpeakOnInit(text, listener),
            Locale.getDefault()
        )
    }

    /**
     * A null locale falls back to the device default; once ready, the locale is ignored and the
     * engine keeps its current language.
     */
    private fun speakWhenReadyInLocale(text: String, listener: SpeechCallback?, context: Context, locale: Locale?) {
        if (ready) speakWithCallback(text, true, listener) else init(
            context,
            SpeakOnInitLocale(text, listener),
            locale ?: Locale.getDefault()
        )
    }

    /**
     * Only one callback is held at a time, so a new utterance replaces the callback of one still
     * speaking.
     */
    private fun speakWithCallback(words: String, flushQueue: Boolean, listener: SpeechCallback?) {
        utteranceListener = listener
        speak(words, flushQueue)
    }

    private fun speakNow(text: String, queueMode: Int) {
        // The id is this object's hash code, so every utterance shares the same id.
        val utteranceId = hashCode().toString() + ""
        // QUEUE_FLUSH drops pending speech; QUEUE_ADD speaks after it.
        tts?.speak(text, queueMode, null, utteranceId)
    }

    /**
     * Initialise the TTS Engine.
     */
    fun init(context: Context, listener: InitListener, locale: Locale?) {
        initListener = listener
        this.locale = locale
        tts?.shutdown()
        // The engine reports back through onInit on this object, not through the listener given
        // here.
        tts = TextToSpeech(context, this)
    }

    override fun onInit(initStatus: Int) {
        debug(this, "onInit($initStatus)")
        if (initStatus == TextToSpeech.SUCCESS) {
            // The requested locale is set when isLanguageAvailable reports it available, including
            // country or variant matches; otherwise the engine default is kept.
            if ((tts?.isLanguageAvailable(locale) ?: TextToSpeech.LANG_NOT_SUPPORTED) >= TextToSpeech.LANG_AVAILABLE) tts?.language =
                locale
            else debug(this, "Using default language")
            tts?.setOnUtteranceProgressListener(UtteranceCallbackAdapter())
            ready = true
        }
        // The listener is told of both success and failure, and stays set for later init results.
        initListener?.onInit(initStatus)
    }

    /**
     * Speak the given words.
     * @param words The words to speak
     * @param flushQueue Whether to clear the queue of pending speech
     */
    fun speak(words: String, flushQueue: Boolean) {
        debug(this, "speak($words)")
        if (ready) {
            // Flushes the queue only when flushQueue is set; otherwise the words are queued.
            speakNow(words, if (flushQueue) TextToSpeech.QUEUE_FLUSH else TextToSpeech.QUEUE_ADD)
        } else {
            error(this, "TextToSpeech not initialised")
        }
    }

    /**
     * Speak the given message. If the [TextToSpeech] hasn't been initialised yet, do this first.
     * @param context A context
     * @param message The message to speak
     * @param listener An utterance callback to indicate when the speech has finished
     */
    fun speak(context: Context, message: String, listener : SpeechCallback?) {
        // Posted to the main looper so initialisation and speaking happen on the main thread.
        Handler(Looper.getMainLooper()).post { speakWhenReady(message, listener, context) }
    }

    /**
     * Speak the given message. If the [TextToSpeech] hasn't been initialised yet, do this first.
     * @param context A context
     * @param message The message to speak
     * @param listener An utterance callback to indicate when the speech has finished
     * @param locale The locale to use for speaking
     */
    fun speak(context: Context, message: String, listener: SpeechCallback?, locale: Locale?) {
        Handler(Looper.getMainLooper()).post { speakWhenReadyInLocale(message, listener, context, locale) }
    }

    class UtteranceCallbackAdapter internal constructor() : UtteranceProgressListener() {
        /**
         * Clears the callback after completion so it is not reused by a later utterance.
         */
        override fun onDone(utteranceId: String) {
            (utteranceListener as SpeechCallback?)?.onDone(utteranceId)
            utteranceListener = null
        }

        override fun onError(utteranceId: String) {
            (utteranceListener as SpeechCallback?)?.onError(utteranceId)
            utteranceListener = null
        }

        /**
         * The callback is kept after start so onDone or onError can still reach it.
         */
        override fun onStart(utteranceId: String) {
            (utteranceListener as SpeechCallback?)?.onStart(utteranceId)
        }
    }
}
