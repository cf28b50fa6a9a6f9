/*
 * Keeps a live list of downloaded on-demand items built from the download manager's metadata, and
 * shows a toast when all download requests are processed. init registers this object as a download
 * listener and a metadata observer, then fills the list from any metadata that already exists.
 * Each metadata update rebuilds the whole list in updateDownloadedItems and publishes it through
 * downloadedItems. clearDown undoes both registrations and clears the context, so init and
 * clearDown are meant to be called as a pair.
 */
package app.downloads

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadMetaDataType
import com.renvolia.framework.download.DownloadManager
import com.renvolia.framework.player.Service2
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import download.DownloadEventListener
import java.lang.ref.WeakReference
import time.toDate

object DownloadedItemsRepo : DownloadEventListener {

    /**
     * Holds only the application context, weakly, so the toast never keeps an Activity alive.
     */
    private var appContext: WeakReference<Context>? = null

    val downloadedItems = MutableLiveData<List<ODItem>>()

    private val metadataObserver = Observer<Map<String, AIMDownloadMetaDataType>> { metadataMap ->
        updateDownloadedItems(metadataMap)
    }

    /**
     * Rebuilds the whole list rather than patching it, so the result always matches the latest
     * metadata map.
     */
    private fun updateDownloadedItems(metadataMap: Map<String, AIMDownloadMetaDataType>) {
        // Each metadata value becomes one item and the map keys are ignored: three entries give
        // three items, and an empty map publishes an empty list.
        val downloadItems = metadataMap.values.toList().map { metaData ->
            DownloadItem(metaData.downloadFileUrl, Startup.downloadsFeature).apply {

                // ODItem
                val odSource = Service2.OnDemandSource()
                // This same odSource gets its offline and remote streams set further down.
                addSource(odSource)
                val thumbUri = metaData.thumbnailUri?.let { Uri.parse(it) }
                theTitle = metaData.title
                theDescription = metaData.description
                // A non-null extra of any other type makes these casts throw ClassCastException.
                theImageUrl = metaData.extras?.get("image_url") as String?
                downloadThumbnailUri = thumbUri
                theDuration = metaData.extras?.get("duration") as Long?
                guid = metaData.extras?.get("guid") as String?
                publishDate = metaData.extras?.get("pub_date") as String?
                publishDateMs = publishDate?.toDate()?.time ?: 0
                val mimeType = metaData.extras?.get("mimeType") as String?

                // ODISource
                metaData.uriForContent?.let { uri ->
                    val fs = Service2.OnDemandSource.FileStream()
                    fs.theFileUri = Uri.parse(uri)
                    fs.theMimeType = mimeType
                    // The offline stream is set only when the download has a content URI, and it
                    // shares the mime type read from the extras.
                    odSource.theOfflineStream = fs
                }
                val hqStreamUrl = metaData.extras?.get("hq_stream_url") as String?
                if (hqStreamUrl != null) {
                    // The HQ and LQ streams are set independently, so a missing URL leaves only
                    // that quality unset.
                    odSource.hqStream = TemplateAppCore.getODIPBearerFor(hqStreamUrl, mimeType, true)
                }
                val lqStreamUrl = metaData.extras?.get("lq_stream_url") as String?
                if (lqStreamUrl != null) {
                    odSource.lqStream = TemplateAppCore.getODIPBearerFor(lqStreamUrl, mimeType, true)
                }
            }
        }
        // LiveData.setValue has to be called on the main thread.
        downloadedItems.value = downloadItems
    }

    fun init(context: Context) {
        appContext = WeakReference(context.applicationContext)

        DownloadManager.addDownloadListener(this)
        DownloadManager.observeMetadata(metadataObserver)

        // If getMetadata returns null, the list stays unset until the observer fires.
        DownloadManager.getMetadata()?.let { updateDownloadedItems(it) }
    }

    fun clearDown() {
        DownloadManager.removeDownloadListener(this)
        DownloadManager.stopObservingMetadata(metadataObserver)
        // After this, get() returns null, so no further toasts are shown.
        appContext?.clear()
    }

    fun observeDownloadedItems(observer: Observer<List<ODItem>?>) {
        // observeForever is not tied to a lifecycle, so every observer added here needs a matching
        // stopObservingDownloadedItems call.
        downloadedItems.observeForever(observer)
    }

    fun stopObservingDownloadedItems(observer: Observer<List<ODItem>?>) {
        downloadedItems.removeObserver(observer)
    }

    override fun downloadEventReceived(evt: AIMDownloadEvent) {
        // All other event types are ignored.
        if (evt.event == AIMDownloadEvent.DownloadEventType.ALL_REQUESTS_PROCESSED) {
            // No toast is shown if init was never called or clearDown has already run.
            appContext?.get()?.let { context ->
                Toast.makeText(
                    context,
                    LanguagesFeedRepo.strings.all_downloads_complete,
                    Toast.LENGTH_SHORT
                ).show()


            }
        }
    }
}
