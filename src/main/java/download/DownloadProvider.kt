/*
 * Contract for starting and cancelling the download of a DownloadRequest2, optionally to a given
 * Uri and with its URL rewritten by a transformer.
 */
package download

import android.net.Uri

interface DownloadProvider {

    fun startDownload(request: DownloadRequest2,
                      destination: Uri? = null,
                      downloadURLTransformer: DownloadUrlTransformer?)

    fun cancelDownload(request: DownloadRequest2)

    fun addDownloadListener(listener: DownloadEventListener)

    fun removeDownloadListener(listener: DownloadEventListener)

    fun clearDown()
}
