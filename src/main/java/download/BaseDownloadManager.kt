/*
 * Declares the abstract root for download managers, joining the DownloadManager2 contract, the
 * app's lifecycle callbacks and Android's Binder in one type. Because it is a Binder, a subclass
 * instance can be returned to clients of a bound service and still act as the download API. No
 * behaviour is implemented here: every DownloadManager2 operation is declared again as abstract.
 * The only addition is a config whose type comes from the DMConfig parameter.
 */
package download

import android.app.Activity
import android.os.Binder
import androidx.lifecycle.Observer
import app.lifecycle.LifecycleCallbacks
import rk.PlaybackService
import com.renvolia.framework.base.download.AIMDownloadManagerConfig
import com.renvolia.framework.base.download.AIMDownloadMetaDataType

/**
 * The two annotations silence unused-member warnings: one is the Java-style annotation and the
 * other is the Kotlin compiler's own.
 */
@SuppressWarnings("Unused")
@Suppress("Unused")
abstract class BaseDownloadManager<DMConfig : AIMDownloadManagerConfig> : Binder(),
    DownloadManager2,
    LifecycleCallbacks {

    /**
     * Its type comes from the generic parameter, so a subclass reads its own
     * AIMDownloadManagerConfig subtype without casts. It is a var, so the config can be replaced
     * after construction.
     */
    abstract var config: DMConfig

    abstract override fun startDownload(request: DownloadRequest2, activity: Activity?)

    abstract override fun startDownload()

    abstract override fun isRequested(content: DownloadableContent): Boolean

    abstract override fun cancel(request: DownloadRequest2)

    abstract override fun cancel(requestId: Int)

    abstract override fun cancelAll()

    abstract override fun getProgress(content: DownloadableContent): Float?

    abstract override fun addDownloadListener(listener: DownloadEventListener)

    abstract override fun removeDownloadListener(listener: DownloadEventListener)

    abstract override fun clearDown()

    abstract override fun applyContentUriAndThumbnail(content: DownloadableContent)

    abstract override fun deleteDownload(request: DownloadRequest2)

    abstract override fun getDiskSpaceUsedInBytes(content: DownloadableContent): Long

    abstract override fun getTotalDiskSpaceUsedInBytes(): Long

    abstract override fun isContentDownloaded(content: DownloadableContent): Boolean

    abstract override fun observeMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>>)

    abstract override fun stopObservingMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>>)

    abstract override fun addToMetadata(contentList: List<DownloadableContent>)

    abstract override fun getRequestForContent(content: DownloadableContent): DownloadRequest2

    abstract override fun getMetadataFor(content: DownloadableContent): AIMDownloadMetaDataType?

    abstract override fun getMetadataIdFor(content: DownloadableContent): String?

    abstract override fun getMetadata(): Map<String, AIMDownloadMetaDataType>

    abstract override fun metadataIdsMatch(
        serviceOne: PlaybackService?,
        serviceTwo: PlaybackService?
    ): Boolean
}
