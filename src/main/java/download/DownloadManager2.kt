/*
 * Defines the download manager API. It covers starting and cancelling requests, and asking for
 * each DownloadableContent's progress, disk usage and download state. It also covers registering
 * event listeners and keeping a String-keyed metadata map. Callers can observe that map through
 * androidx Observers and add to it from content lists.
 */
package download

import android.app.Activity
import androidx.lifecycle.Observer
import rk.PlaybackService
import com.renvolia.framework.base.download.AIMDownloadMetaDataType

interface DownloadManager2 {

    /**
     * The activity is nullable, so a request can be started when no Activity is at hand.
     */
    fun startDownload(request: DownloadRequest2, activity: Activity?)

    fun startDownload()

    fun isRequested(content: DownloadableContent): Boolean

    fun cancel(request: DownloadRequest2)

    fun cancel(requestId: Int)

    fun cancelAll()

    fun getProgress(content: DownloadableContent): Float?

    fun addDownloadListener(listener: DownloadEventListener)

    fun removeDownloadListener(listener: DownloadEventListener)

    fun clearDown()

    fun applyContentUriAndThumbnail(content: DownloadableContent)

    fun deleteDownload(request: DownloadRequest2)

    fun getDiskSpaceUsedInBytes(content: DownloadableContent): Long

    fun getTotalDiskSpaceUsedInBytes(): Long

    fun isContentDownloaded(content: DownloadableContent): Boolean

    /**
     * An observer added here stays registered until it is passed to stopObservingMetadata.
     */
    fun observeMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>>)

    fun stopObservingMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>>)

    fun addToMetadata(contentList: List<DownloadableContent>)

    fun getRequestForContent(content: DownloadableContent): DownloadRequest2

    fun getMetadataFor(content: DownloadableContent): AIMDownloadMetaDataType?

    fun getMetadataIdFor(content: DownloadableContent): String?

    fun getMetadata(): Map<String, AIMDownloadMetaDataType>

    /**
     * Either service may be null, so each implementation decides what a null on one or both sides
     * means.
     */
    fun metadataIdsMatch(serviceOne: PlaybackService?, serviceTwo: PlaybackService?): Boolean
}
