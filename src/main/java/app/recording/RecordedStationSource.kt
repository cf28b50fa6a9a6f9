/*
 * Turns a recorded file into a playable source: setting recordedFileUri replaces all sources with
 * a single on-demand file stream.
 */
package app.recording

import android.net.Uri
import app.microphone.RecordingContent
import com.renvolia.framework.player.Service2

class RecordedStationSource : Service2(), RecordingContent {
    override var recordedFileUri: Uri? = null
        set(value) {
            field = value
            // Clearing first means a null URI leaves no sources at all, and a new URI never stacks
            // on top of an old one.
            sources.clear()
            if (value != null) {
                val src = OnDemandSource().also {
                    addSource(it)
                }
                src.theOfflineStream = OnDemandSource.FileStream().apply {
                    theFileUri = value
                    theMimeType = "audio/mp3"
                }
            }
        }
}
