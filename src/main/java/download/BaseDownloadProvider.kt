/*
 * Abstract base for download providers: it declares the DownloadProvider contract again unchanged
 * and adds a config typed by DPConfig, which may be a nullable type.
 */
package download

import android.net.Uri

abstract class BaseDownloadProvider<DPConfig : DownloadProviderConfig?> : DownloadProvider {

    abstract var config: DPConfig

    /**
     * An override cannot declare defaults, so destination still defaults to null as set in the
     * interface.
     */
    abstract override fun startDownload(request: DownloadRequest2,
                                        destination: Uri?,
                                        downloadURLTransformer: DownloadUrlTransformer?)

    abstract override fun cancelDownload(request: DownloadRequest2)

    abstract override fun addDownloadListener(listener: DownloadEventListener)

    abstract override fun removeDownloadListener(listener: DownloadEventListener)

    abstract override fun clearDown()
}
