/*
 * Describes an item that can be downloaded: title, description, image and file URLs, writable Uris
 * for the stored file and image, and a String-keyed map of Serializable extras. The companion's
 * EXTRA_ constants are string keys.
 */
package download

import android.net.Uri
import java.io.Serializable

interface DownloadableContent {

    companion object {
        const val EXTRA_DURATION = "duration"
        const val EXTRA_GUID = "guid"
        const val EXTRA_MIME_TYPE = "mimeType"
        const val EXTRA_LQ_STREAM_URL = "lq_stream_url"
        const val EXTRA_HQ_STREAM_URL = "hq_stream_url"
        const val EXTRA_IMAGE_URL = "image_url"

    }

    val contentSpecificExtras: HashMap<String, Serializable>

    val downloadTitle: String

    val downloadImageUrl: String

    val downloadDescription: String

    val downloadFileUrl: String

    var downloadFileUri: Uri?

    var downloadImageUri: Uri?
}
