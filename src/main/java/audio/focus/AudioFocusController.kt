package audio.focus

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerController
import java.lang.ref.WeakReference

/**
 * Holds audio focus for the [player] while it plays: a lasting loss pauses (or stops a stream
 * that cannot pause), a short loss pauses and playback resumes when focus comes back.
 */
class AudioFocusController(
    private val context: WeakReference<Context>,
    private val player: PlayerController
) : AudioManager.OnAudioFocusChangeListener {

    private var resumeOnFocusGain = false

    private val focusRequest: AudioFocusRequest =
        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            .setOnAudioFocusChangeListener(this)
            .build()

    private val audioManager: AudioManager?
        get() = context.get()?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    /**
     * Asks for focus; true when it is granted and playback may start.
     */
    fun play(): Boolean {
        resumeOnFocusGain = false
        return audioManager?.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * The user paused: a later focus gain must not resume playback.
     */
    fun pause() {
        resumeOnFocusGain = false
    }

    fun stop() {
        resumeOnFocusGain = false
        audioManager?.abandonAudioFocusRequest(focusRequest)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> if (resumeOnFocusGain) {
                resumeOnFocusGain = false
                player.play()
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> if (isPlaying()) {
                player.pause()
                resumeOnFocusGain = true
            }

            AudioManager.AUDIOFOCUS_LOSS -> if (isPlaying()) {
                if (player.currentSource?.canPause() == true) player.pause() else player.stop()
            }
        }
    }

    private fun isPlaying() = player.playbackState == AIMPlayerEvent.PlaybackState.PLAYING ||
            player.playbackState == AIMPlayerEvent.PlaybackState.BUFFERING
}
