/*
 * Playback bearer backed by a settings Bundle: media URL and MIME type are looked up under fixed
 * keys on every access, and failure state is kept locally and set through setFailed. Playlists are
 * never produced.
 */
package triton

import android.os.Bundle
import rk.PlaybackBearer
import java.io.Serializable
import java.util.HashMap

open class TritonStream(
        open val persistPlaybackPosition: Boolean = false,
        open val theSettings: Bundle,
        open var theExtras: HashMap<String, Serializable> = hashMapOf<String, Serializable>(),
        open var hasFailed: Boolean = false
) : PlaybackBearer {
    private var failureMessage: String? = null
    private var failureCode: Int? = null

    override fun shouldPersistPlaybackPosition(): Boolean = persistPlaybackPosition

    override fun shouldProducePlaylist(): Boolean = false


    override val mediaUrl: String?
        get() = theSettings.getString("stream_url")

    override val mimeType: String?
        get() = theSettings.getString("mime_type")

    val settings: Bundle
        get() = theSettings

    override val errorCode: Int?
        get() = failureCode

    override val errorMessage: String?
        get() = failureMessage

    override val extras: HashMap<String, Serializable>
        get() = theExtras

    override fun hasFailed(): Boolean = hasFailed

    /**
     * Overwrites all three values together; passing false with nulls clears an earlier failure.
     */
    override fun setFailed(failed: Boolean, errorCode: Int?, errorMessage: String?) {
        hasFailed = failed
        this.failureCode = errorCode
        this.failureMessage = errorMessage
    }

    override fun toString(): String {
        return "TritonStream(Settings=$theSettings, Extras=$theExtras)"
    }
}
