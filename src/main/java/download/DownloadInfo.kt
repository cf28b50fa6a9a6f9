package download

import android.net.Uri
import com.ad.core.podcast.DownloadState

/** One podcast download: source, type, expected size, state and local destination. */
data class DownloadInfo(
    val url: Uri,
    val mimeType: String,
    var expectedContentLength: Long,
    var state: DownloadState,
    val localPath: Uri
)
