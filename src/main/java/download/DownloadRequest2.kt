/*
 * Describes one download: the content to fetch, optional notification text, permission rationale
 * text and an HTTP header builder. It also holds a mutable progress value and the Uri of the
 * finished file.
 */
package download

import android.net.Uri
import app.feed3.HttpRequestBuilder
import app.permission.PermissionRationalText

class DownloadRequest2(val notificationMessageText: String? = null,
                       val permissionRationalText: PermissionRationalText = PermissionRationalText(
                               "",
                               "",
                               ""
                       ),
                       val content: DownloadableContent,
                       val headerBuilder: HttpRequestBuilder? = null) {

    var progress = 0F

    // Only settable to a non-null Uri
    private var downloadedContentUri: Uri? = null

    /**
     * Read-only view of the private Uri. It stays null until setUriForDownloadedContent is called,
     * and because that setter takes only a non-null Uri, a set value can never be cleared.
     */
    val uriForDownloadedContent: Uri?
        get() = downloadedContentUri

    fun setUriForDownloadedContent(uriForContent: Uri) {
        downloadedContentUri = uriForContent
    }
}
