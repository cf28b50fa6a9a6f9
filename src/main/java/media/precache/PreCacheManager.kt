/*
 * Pre-downloads media assets into a size-limited on-disk cache so playback can later read them
 * without the network. The first access to the singleton builds a SimpleCache with
 * least-recently-used eviction. It then wires an ExoPlayer DownloadManager that writes through
 * that cache and runs one download at a time. addAssetToCache queues a request keyed by its URI
 * string. The manager's state callbacks become per-URI and global listener calls plus analytics
 * events. getCacheDataSourceFactory hands players a reader over the same cache instance.
 */
package media.precache

import com.ad.core.analytics.defaultAnalyticsParams
import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.DefaultLogger
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import player2.SdkHost
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor as LruCacheEvictor
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

object PreCacheManager {

    /**
     * Nullable because cleanup releases and clears it; every use goes through ?., so calls made
     * after cleanup do nothing until reinit builds a new manager.
     */
    private var downloadManager: DownloadManager? = null
    private val cache: Cache
    private val downloadExecutor = Executors.newSingleThreadExecutor()
    /**
     * Per-URI listeners keyed by the request URI string; each list is created on the first
     * addListener for that URI and the whole entry is dropped in onDownloadRemoved.
     */
    @VisibleForTesting
    internal val listeners = mutableMapOf<String, CopyOnWriteArrayList<WeakReference<DownloadListener>>>()
    /**
     * Notified for every asset; entries whose referent has been collected are pruned only when a
     * global listener is added or removed.
     */
    internal val globalListenerList = CopyOnWriteArrayList<WeakReference<DownloadListener>>()
    /**
     * Holds the cached media and is also where legacy action files are looked up during
     * initialize.
     */
    private val downloadDirectory = File(SdkHost.getContext().filesDir, "obleno_downloads")
    private val buffer = ByteArray(1024)
    /**
     * Start-callback guard per URI: set to false on QUEUED, flipped to true on the first
     * DOWNLOADING event, removed on COMPLETED, so onDownloadStarted fires once per queued
     * download.
     */
    private val downloadStartedMap = mutableMapOf<String, Boolean>()

    private val downloadStateListener = object : DownloadManager.Listener {
        override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
            val assetUri = download.request.uri.toString()
            // Any other state is ignored here.
            when (download.state) {
                Download.STATE_QUEUED -> {
                    DefaultLogger.d("STATE", "QUEUING ---> uri:$assetUri, percentDownloaded: ${download.percentDownloaded}")
                    downloadStartedMap[assetUri] = false
                }

                Download.STATE_DOWNLOADING -> {
                    DefaultLogger.d("STATE", "DOWNLOADING ---> uri:$assetUri, percentDownloaded: ${download.percentDownloaded}")
                    // Compared with false rather than negated: a URI with no entry, because it was
                    // never seen QUEUED in this process, gets no start callback or start event.
                    if (downloadStartedMap[assetUri] == false) {
                        downloadStartedMap[assetUri] = true
                        listeners[assetUri]?.forEach { it.get()?.onDownloadStarted(assetUri) }
                        globalListenerList.forEach { it.get()?.onDownloadStarted(assetUri) }
                        logDownloadStart(assetUri)
                    }
                }

                Download.STATE_COMPLETED -> {
                    DefaultLogger.d("STATE", "COMPLETED ---> uri:$assetUri, percentDownloaded: ${download.percentDownloaded}")
                    // Removing the entry means a later re-download of the same URI must pass
                    // through QUEUED again before it can report a start.
                    downloadStartedMap.remove(assetUri)
                    listeners[assetUri]?.forEach { it.get()?.onDownloadCompleted(assetUri) }
                    globalListenerList.forEach { it.get()?.onDownloadCompleted(assetUri) }
                    logAssetReady(assetUri)
                }

                // The start-guard entry is left as it was; the next QUEUED event for the URI
                // resets it.
                Download.STATE_FAILED -> {
                    download.percentDownloaded
                    // A separate Error carrying the manager's failure reason code is built for
                    // each listener called.
                    listeners[assetUri]?.forEach { it.get()?.onDownloadFailed(assetUri, Error("Failure Reason: ${download.failureReason}")) }
                    globalListenerList.forEach { it.get()?.onDownloadFailed(assetUri, Error("Failure Reason: ${download.failureReason}")) }
                    logDownloadError(assetUri)
                }
            }
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            val assetUri = download.request.uri.toString()
            // Removal drops every per-URI listener, so a download cancelled through cancelDownload
            // also unregisters its listeners.
            listeners.remove(assetUri)
        }
    }

    /**
     * Runs on first access to the object, so SdkHost must already supply a context by then.
     */
    init {
        val databaseProvider = StandaloneDatabaseProvider(SdkHost.getContext())
        // 30 MiB cache limit
        cache = SimpleCache(downloadDirectory, LruCacheEvictor(31457280L), databaseProvider)

        initialize(databaseProvider)
    }

    private fun startDownload(assetUri: String) {
        // The URI string serves as both the download id and the URI, which lets cancelDownload
        // pass a URI straight to removeDownload.
        val downloadRequest = DownloadRequest.Builder(assetUri, Uri.parse(assetUri))
            .setData(buffer)
            .build()
        // After cleanup the manager is null and the request is dropped without any error.
        downloadManager?.addDownload(downloadRequest)
    }

    /**
     * Listeners are not checked for duplicates, so adding the same listener twice for a URI makes
     * it receive every callback twice.
     */
    private fun addListener(assertUri: String, listener: DownloadListener) {
        if (listeners[assertUri] == null) {
            listeners[assertUri] = CopyOnWriteArrayList()
        }
        listeners[assertUri]?.add(WeakReference(listener))
    }

    private fun initialize(databaseProvider: DatabaseProvider) {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(Util.getUserAgent(SdkHost.getContext(), "OblenoSDK-PreCache"))
        val dataSourceFactory = DefaultDataSourceFactory(SdkHost.getContext(), httpDataSourceFactory)

        val downloadIndex = DefaultDownloadIndex(databaseProvider)
        // Legacy files are imported into the index before the DownloadManager is built on it;
        // entries from "tracked_actions" are added as completed, while those from "actions" are
        // not.
        upgradeActionFile("actions", downloadIndex, false)
        upgradeActionFile("tracked_actions", downloadIndex, true)

        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(dataSourceFactory)
        downloadManager = DownloadManager(
            SdkHost.getContext(),
            downloadIndex,
            DefaultDownloaderFactory(cacheDataSourceFactory, downloadExecutor)
        )
        downloadManager?.addListener(downloadStateListener)
        // With one parallel download, assets queued together download strictly one after another.
        downloadManager?.maxParallelDownloads = 1
        if (downloadManager?.downloadsPaused == true) {
            downloadManager?.resumeDownloads()
        }
    }

    /**
     * A failed MIME type lookup is swallowed, so the event is still logged, only without the
     * mimeType key; the same holds for the two log functions below.
     */
    private fun logAssetReady(mediaUrl: String) {
        val params: Map<String, Any> = mutableMapOf<String, Any>().apply {
            putAll(defaultAnalyticsParams(null, null, null))
            putAll(
                mapOf(
                    "assetUrl" to mediaUrl,
                )
            )
            try {
                val mimeType = Utils.getMimeType(SdkHost.getContext(), Uri.parse(mediaUrl))
                if (mimeType != null) {
                    put("mimeType", mimeType)
                }
            } catch (e: Exception) {
            }
        }
        val event = AnalyticsEvent("ad-asset-ready", "PRE-CACHE", AnalyticsCollector.Level.INFO, params)
        // With no analytics collector, nothing is logged.
        SdkHost.analytics?.log(event)
    }

    private fun logDownloadError(mediaUrl: String) {
        val params: Map<String, Any> = mutableMapOf<String, Any>().apply {
            putAll(defaultAnalyticsParams(null, null, null))
            putAll(
                mapOf(
                    "assetUrl" to mediaUrl,
                    "error" to SDKError.SDKErrorCode.PRE_CACHE_DOWNLOAD_FAILED.rawValue.toString(),
                )
            )
            try {
                val mimeType = Utils.getMimeType(SdkHost.getContext(), Uri.parse(mediaUrl))
                if (mimeType != null) {
                    put("mimeType", mimeType)
                }
            } catch (e: Exception) {
            }
        }
        val event = AnalyticsEvent("ad-asset-download-error", "PRE-CACHE", AnalyticsCollector.Level.ERROR, params)
        SdkHost.analytics?.log(event)
    }

    private fun logDownloadStart(mediaUrl: String) {
        val params: Map<String, Any> = mutableMapOf<String, Any>().apply {
            putAll(defaultAnalyticsParams(null, null, null))
            putAll(
                mapOf(
                    "assetUrl" to mediaUrl,
                )
            )

            try {
                val mimeType = Utils.getMimeType(SdkHost.getContext(), Uri.parse(mediaUrl))
                if (mimeType != null) {
                    put("mimeType", mimeType)
                }
            } catch (e: Exception) {
            }
        }
        val event = AnalyticsEvent("ad-asset-start-download", "PRE-CACHE", AnalyticsCollector.Level.INFO, params)
        SdkHost.analytics?.log(event)
    }

    private fun pruneGlobalListeners() {
        // The CopyOnWriteArrayList iterator walks a snapshot, so removing through the list itself
        // during the loop is allowed and does not disturb the walk.
        val iterator = globalListenerList.iterator()
        while (iterator.hasNext()) {
            val ref = iterator.next()
            if (ref.get() == null) {
                globalListenerList.remove(ref)
            }
        }
    }

    fun cancelAllDownloads() {
        downloadManager?.currentDownloads?.forEach { download ->
            cancelDownload(download.request.id)

            download.request.uri.toString()
            download.percentDownloaded
        }
    }

    fun cancelDownload(assetUri: String) {
        downloadManager?.currentDownloads?.forEach { download ->
            if (download.request.uri.toString() == assetUri) {
                val percentDownloaded = download.percentDownloaded
                // Only partial downloads are removed; for example, 42.5 percent is removed while
                // 100 percent keeps its cached data.
                if (percentDownloaded < 100f) {
                    downloadManager?.removeDownload(assetUri)
                }
            }
        }
    }

    /**
     * The cache and the executor are left as they are, and the old DownloadManager is released
     * here. After this call, downloads start again only after initialize runs.
     */
    fun cleanup() {
        listeners.clear()
        downloadManager?.release()
        downloadManager = null
        downloadStartedMap.clear()
        globalListenerList.clear()
    }

    /**
     * Each call builds a new factory over the shared cache.
     */
    fun getCacheDataSourceFactory(upstreamFactory: DataSource.Factory): DataSource.Factory {
        return CacheDataSource.Factory()
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setCache(cache)
            .setCacheReadDataSourceFactory(FileDataSource.Factory())
            .setCacheWriteDataSinkFactory(null)
            .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE)
            .setEventListener(null)
    }

    fun removeAssetFromCache(assetUri: String) {
        // Deletes the cached bytes under this key; the listener list is emptied but its map entry
        // stays, and the download record in the manager's index is not touched.
        cache.removeResource(assetUri)
        listeners[assetUri]?.clear()
    }

    fun removeGlobalListener(listener: DownloadListener) {
        pruneGlobalListeners()
        // Matching uses equals through ==, and every matching entry is removed, not just the
        // first.
        val iterator = globalListenerList.iterator()
        while (iterator.hasNext()) {
            val ref = iterator.next()
            if (ref.get() == listener) {
                globalListenerList.remove(ref)
            }
        }
    }

    fun removeListener(assertUri: String, listener: DownloadListener) {
        val listenersForUri = listeners[assertUri]
        // Nothing is pruned here, so cleared references stay in the per-URI list until
        // onDownloadRemoved drops the whole entry.
        val iterator = listenersForUri?.iterator()
        iterator?.let {
            while (it.hasNext()) {
                val ref = it.next()
                // This list's iterator is a snapshot, so removal goes through the list itself
                // below.
                if (ref.get() == listener) {
                    listenersForUri?.remove(ref)
                }
            }
        }
    }

    @VisibleForTesting
    internal fun reinit() {
        cleanup()
        // A new database provider is built for the new manager, while the cache keeps the provider
        // it was created with in init.
        val dp = StandaloneDatabaseProvider(SdkHost.getContext())
        initialize(dp)
    }

    private fun upgradeActionFile(fileName: String, downloadIndex: DefaultDownloadIndex, addNewDownloadsAsCompleted: Boolean) {
        try {
            // Each recovered request is stored in the index under its own id, and the action file
            // is deleted afterward.
            ActionFileUpgradeUtil.upgradeAndDelete(
                File(downloadDirectory, fileName),
                null,
                downloadIndex,
                true,
                addNewDownloadsAsCompleted
            )
        } catch (e: IOException) {
            // A failed upgrade is only logged, so initialization goes on with whatever the index
            // already holds.
            Log.e("CacheManager", "Failed to upgrade action file: $fileName", e)
        }
    }

    fun addAssetToCache(assetUri: String, listener: DownloadListener? = null) {
        // The listener is registered before the request is queued, so it is in place for the
        // QUEUED and DOWNLOADING callbacks.
        if (listener != null) {
            addListener(assetUri, listener)
        }
        startDownload(assetUri)

    }

    fun addGlobalListener(listener: DownloadListener) {
        pruneGlobalListeners()
        // Pruning first means a collected reference cannot block the equals check, and a listener
        // that is already registered is not added again.
        if (globalListenerList.all { it.get() != listener }) {
            globalListenerList.add(WeakReference(listener))
        }
    }

    /**
     * Callbacks come from the DownloadManager listener; per-URI listeners hear only their own URI,
     * while global listeners hear every asset.
     */
    interface DownloadListener {
        fun onDownloadStarted(assetUri: String)
        fun onDownloadCompleted(assetUri: String)
        fun onDownloadFailed(assetUri: String, error: Error)
    }
}
