package app.microphone

import android.net.Uri

/**
 * What a [RecordingRequest] records into: the recorder sets the recorded file's uri here.
 */
interface RecordingContent {
    var recordedFileUri: Uri?
}
