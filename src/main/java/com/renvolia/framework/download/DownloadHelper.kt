package com.renvolia.framework.download

import android.app.Service
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment.DIRECTORY_DOWNLOADS
import android.os.Environment.DIRECTORY_PODCASTS
import android.os.Environment.getExternalStoragePublicDirectory
import android.provider.MediaStore
import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadEvent.DownloadEventType
import com.renvolia.framework.base.download.AIMDownloadEvent.DownloadEventType.CANCELED
import com.renvolia.framework.base.download.AIMDownloadEvent.DownloadEventType.COMPLETE_SUCCESS
import com.renvolia.framework.base.download.AIMDownloadEvent.DownloadEventType.DELETED
import com.renvolia.framework.base.download.AIMDownloadManagerConfig.ExecutionMethodType.PARALLEL
import com.renvolia.framework.base.download.AIMDownloadManagerConfig.StorageType.PRIVATE
import com.renvolia.framework.base.download.AIMDownloadMetaDataType
import com.renvolia.framework.download.metadata.DrawableMetadataRequest
import com.renvolia.framework.download.metadata.MetadataHelper
import app.graphics.ImageLoader
import app.logging3.debug
import app.logging3.warning
import download.DownloadEventListener
import download.DownloadProvider
import download.DownloadRequest2
import download.DownloadableContent
import download.notification.DownloadNotificationManager
import java.io.File
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.imagerequest.ImageLoadListener
import tasks.ExecutableTask

/**
 * Tracks download requests from start to finish. Requests are either started at once or queued
 * until nothing is in progress, and each request gets a random id used to address its
 * notification.
 */
class DownloadHelper(private val downloadManager: DownloadManager, val metadataHelper: MetadataHelper) : DownloadEventListener {

    private var contextRef: WeakReference<Context>? = null
    private var config: DownloadConfig? = null
    private var notificationManager: DownloadNotificationManager? = null

    // Source of the random ids assigned to requests
    private val random = Random(123)
    private val pendingRequests = ConcurrentLinkedQueue<QueuedRequest>()
    /**
     * Synchronized because download provider callbacks and callers may touch it from different
     * threads; iteration over it is not covered by that lock.
     */
    private val requestsInProgress = Collections.synchronizedList(mutableListOf<DownloadRequest2>())
    /**
     * requestIdMap and requestsById are kept as mirror images; removeRequest clears both together.
     */
    private val requestIdMap = HashMap<DownloadRequest2, Int>()
    private val requestsById = HashMap<Int, DownloadRequest2>()
    private val requestsByContent = HashMap<DownloadableContent, DownloadRequest2>()

    /**
     * Returns true only if a file existed at the Uri's path and File.delete succeeded; a null path
     * or a missing file gives false.
     */
    private fun deleteFile(uri: Uri): Boolean {
        val filePath = uri.path
        debug(this, "Attempting to delete download at $filePath")
        if (filePath != null) {
            val file = File(filePath)
            if (file.exists()) {
                return file.delete()
            } else debug(this, "Could not delete download, file does not exist")
        } else debug(this, "Could not delete download, file does not exist")
        return false
    }

    /**
     * Does nothing when no notification manager exists, i.e. before onServiceBound or after
     * clearDown, so the request is never tracked or started in that state.
     */
    private fun startRequest(context: Context, request: DownloadRequest2, config: DownloadConfig) {
        notificationManager?.let {
            debug(it, "request in progress $request")
            requestsInProgress.add(request)
            it.updateSummaryNotification(config, requestsInProgress)
            // Registering again on every start relies on the provider tolerating repeat
            // registrations of the same listener.
            config.downloadProvider?.addDownloadListener(this)
            config.downloadProvider?.startDownload(request, getDownloadUri(context, config, request), config.downloadURLTransformer)
        }
    }

    private fun findPendingRequest(request: DownloadRequest2, requestQueue: ConcurrentLinkedQueue<QueuedRequest>)
            = requestQueue.find { queued -> queued.request == request }

    private fun downloadFileExists(metadata: AIMDownloadMetaDataType): Boolean {
        val uri = metadata.uriForContent?.let { Uri.parse(it) }?.path
        // A metadata entry with no stored Uri, or a Uri without a path, counts as a missing file.
        return uri?.let { File(it) }?.exists() ?: run {
            false
        }
    }

    /**
     * Build the specified file Uri. Store downloads either in the apps private directory - in which case the end user does not see them in
     * the device file system, but relies on the app to manage and delete them, OR store them in the device public download directory so
     * they are viewable to the end user in their default file manager and by external apps
     */
    private fun getDownloadUri(context: Context, config: DownloadConfig, request: DownloadRequest2) = when (config.storageType) {
        PRIVATE -> {
            // Download to the app's private storage
            Uri.fromFile(context.getExternalFilesDir(DIRECTORY_PODCASTS)).buildUpon().appendPath(request.content.downloadTitle).build()
        }
        else -> {
            Uri.fromFile(getExternalStoragePublicDirectory(DIRECTORY_DOWNLOADS)).buildUpon().appendPath(request.content.downloadTitle).build()
        }
    }

    /**
     * Get the internal MediaStore URI for a File, if one exists
     *
     * @param context
     * @param uri file Uri whose path is looked up in the MediaStore
     * @return If the file is indexed by the ContentProvider return the MediaStore content URI, otherwise return null
     */
    private fun getMediaStoreUri(context: Context, uri: Uri): Uri? {
        val filePath = uri.path
        val selectionArgs = arrayOf(filePath)
        // Matches on the DATA column, the absolute file path, so only files indexed at exactly
        // that path are found.
        val cursor = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.Media._ID), MediaStore.Audio.Media.DATA + "=? ", selectionArgs, null
        )
        return if (cursor?.moveToFirst() == true) {
            // The id is read from the first matching row only; the cursor is closed on both
            // branches.
            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            cursor.close()
            val baseUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            Uri.withAppendedPath(baseUri, "" + id)
        } else {
            cursor?.close()
            null
        }
    }

    private fun getContext() = contextRef?.get()

    private fun getRequestId(request: DownloadRequest2) = requestIdMap[request]

    /**
     * Assign a unique random id to this request
     */
    fun assignIdForRequest(request: DownloadRequest2) {
        // nextInt(MAX_VALUE) yields 0..MAX_VALUE-1, so the +1 keeps ids in 1..MAX_VALUE and never
        // 0.
        val requestId = random.nextInt(Integer.MAX_VALUE) + 1
        // On collision it retries with a fresh random value; each retry adds a stack frame, though
        // collisions are rare across two billion values.
        if (requestIdMap.containsValue(requestId)) assignIdForRequest(request) else {
            requestIdMap[request] = requestId
            requestsById[requestId] = request
        }
    }

    fun cancel(requestId: Int) {
        requestsById[requestId]?.let { cancel(it) }
    }

    fun cancelAll() {
        // cancel can reach removeRequest, which removes from these same collections during
        // iteration.
        requestsInProgress.forEach { cancel(it) }
        pendingRequests.forEach { cancel(it.request) }
    }

    fun clearDown() {
        // Drops queued work without cancelling it or sending events.
        pendingRequests.also { it.clear() }
        requestsInProgress.also { it.clear() }
        requestIdMap.clear()
        requestsById.clear()
        requestsByContent.clear()
        notificationManager?.clearDown()
        notificationManager = null
    }

    fun deleteDownload(context: Context, request: DownloadRequest2, deleteDownloadCallback: ((Boolean, AIMDownloadEvent?) -> Unit)? = null) {
        if (metadataHelper.getMetadataFor(request.content) == null) deleteDownloadCallback?.invoke(false, null)
        metadataHelper.getMetadataFor(request.content)?.let { metadata ->
            val deleted = metadata.uriForContent?.let { deleteFile(Uri.parse(it)) } ?: false
            if (deleted) {
                deleteDownloadCallback?.invoke(true, AIMDownloadEvent(this, request, DELETED))
                debug(this, "Download deleted")
            } else {
                warning(this, "Problem deleting download")
                deleteDownloadCallback?.invoke(false, null)
            }
            config?.let { conf -> metadataHelper.deleteMetadata(context, request, conf) }
        }
    }

    /**
     * Handle a download event and pass it on to the Download Manager
     */
    override fun downloadEventReceived(evt: AIMDownloadEvent) {
        when (evt.event) {
            DownloadEventType.IN_PROGRESS -> handleDownloadProgress(evt)
            // Success, failure and cancellation all go through handleDownloadComplete; only
            // success keeps the request registered.
            DownloadEventType.COMPLETE_FAILED, COMPLETE_SUCCESS, CANCELED -> handleDownloadComplete(evt, evt.event == COMPLETE_SUCCESS)
            DownloadEventType.META_DATA_UPDATED -> handleMetadataUpdated(evt)
            else -> {}
        }
        // Every event is forwarded after local handling, including those ignored by the when.
        dispatchEvent(evt)
    }

    /** Get the current progress for a given content */
    fun getProgress(content: DownloadableContent) = requestsInProgress.find { request -> request.content == content }?.progress ?: 0f

    /** Gets the request associated with the specified content, if there is one*/
    fun getRequestForContent(content: DownloadableContent) = requestsByContent[content]

    private fun handleDownloadComplete(evt: AIMDownloadEvent, success: Boolean) {
        debug(this, "handleDownloadComplete $evt success : $success")
        with((contextRef?.get())) {
            // A bound job service is told its job is finished for every terminal event, whether
            // success or not.
            if (this is DownloadJobService) finishJob()
            if (success) {
                getContext()?.let { applyDownloadUri(it, evt) }
                // Download was successful, update request to reflect progress
                evt.request.progress = 100f
            } else {
                removeRequest(evt.request)
            }
        }
    }

    private fun handleDownloadProgress(evt: AIMDownloadEvent) {
        // Progress is only updated when the event carries a data bundle with a "progress" float.
        evt.data?.apply { evt.request.progress = getFloat("progress") }
        getRequestId(evt.request)?.let { requestId ->
            config?.let { conf -> notificationManager?.updateNotificationForRequest(conf, evt.request, requestId) }
        }
    }

    private fun handleMetadataUpdated(evt: AIMDownloadEvent) {
        debug(this, "handleMetadataUpdated $evt")
        evt.request.progress = 0F
        // Once metadata exists the download is finished, so the request is retired. If the file on
        // disk has gone, the stale download is also deleted through the manager.
        if (metadataHelper.contentExists(evt.request.content)) {
            removeRequest(evt.request)
            metadataHelper.getMetadataFor(evt.request.content)?.let { metadata ->
                if (!downloadFileExists(metadata)) {
                    debug(this, "Corresponding downloaded file could not be found for $metadata, deleting download")
                    downloadManager.deleteDownload(evt.request)
                }
            }
        }
    }

    fun isRequested(content: DownloadableContent) = getRequestForContent(content) != null

    private val hasRequestsInProgress get() = requestsInProgress.size > 0

    private val hasPendingRequests get() = pendingRequests.size > 0

    private val isIdle get() = !hasRequestsInProgress && !hasPendingRequests

    private fun isPending(request: DownloadRequest2, requestQueue: ConcurrentLinkedQueue<QueuedRequest>) = findPendingRequest(request, requestQueue) != null

    /**
     * Inform the world of what is going on
     */
    private fun dispatchEvent(evt: AIMDownloadEvent) = downloadManager.downloadEventReceived(evt)

    private fun removePendingRequest(request: DownloadRequest2) =
        findPendingRequest(request, pendingRequests)?.let {
            pendingRequests.remove(it)
        }

    /**
     * Clean up any details about the specified [DownloadRequest2]
     */
    private fun removeRequest(request: DownloadRequest2) {

        debug(this, "removeRequest $request")

        // Captured before any removal; ALL_REQUESTS_PROCESSED is only sent when this was the sole
        // request left.
        val sameRequests = hasSingleRequest

        request.progress = 0F

        // Must run before the id mapping is removed below, since the notification is looked up by
        // that id.
        cancelNotification(request, requestIdMap)
        val requestId = requestIdMap[request]
        requestId?.let { id -> requestsById.remove(id) }

        requestIdMap.remove(request)
        requestsByContent.remove(request.content)

        requestsInProgress.remove(request)

        removePendingRequest(request)

        // Runs after the request is removed from the in-progress list; while any request is still
        // running, the queue is not started.
        startNextPendingRequest(requestsInProgress, pendingRequests)

        debug(this, "remaining request queue size ${pendingRequests.size}")
        debug(this, "num remaining requests in progress ${requestsInProgress.size}")
        debug(this, "requests in progress $requestsInProgress")

        if (isIdle) {
            // All downloads are complete, clear down
            debug(this, "All downloads processed, clear down")
            if (sameRequests) dispatchEvent(AIMDownloadEvent(this, request, DownloadEventType.ALL_REQUESTS_PROCESSED))
            config?.let { conf -> notificationManager?.updateSummaryNotification(conf, requestsInProgress) }
            // Runs once nothing is running or queued; the summary notification is refreshed with
            // the now empty list first.
            downloadManager.clearDown()
        } else {
            // There remain unfinished download requests
            debug(this, "Update notification summary for completed download")
            config?.let { conf -> notificationManager?.updateSummaryNotification(conf, requestsInProgress) }
        }
    }

    /**
     * Initiate any pending requests if applicable
     */
    private fun startNextPendingRequest(requestsInProgress: List<DownloadRequest2>, requestQueue: ConcurrentLinkedQueue<QueuedRequest>) {
        // Starts at most one queued request per call, which keeps sequential mode to a single
        // download at a time.
        if (requestsInProgress.isEmpty() && requestQueue.size > 0) requestQueue.poll()?.exec()
    }

    private val hasSingleRequest get() = (pendingRequests.size + requestsInProgress.size) == 1

    /**
     * Cancel the request, whether it is still queued or already handed to the download provider
     */
    fun cancel(request: DownloadRequest2) {
        // A queued request never reached the provider, so its cancellation is completed and
        // dispatched here directly. Started requests instead wait for the provider's CANCELED
        // event.
        if (isPending(request, pendingRequests)) {
            AIMDownloadEvent(this, request, CANCELED).also {
                handleDownloadComplete(it, false)
                dispatchEvent(it)
            }
        } else {
            config?.downloadProvider?.cancelDownload(request)
        }
    }

    private fun cancelNotification(request: DownloadRequest2, requestIdMap: HashMap<DownloadRequest2, Int>) = requestIdMap[request]?.let { notificationManager?.cancel(it) }

    private fun applyDownloadUri(context: Context, evt: AIMDownloadEvent) {
        evt.data?.getString("uri_for_content")?.let { uri ->
            config?.let { config ->
                val uriForContent = when (config.storageType) {
                    // Private storage keeps the file Uri. Public storage swaps it for the
                    // MediaStore content Uri, which is null if the file is not indexed.
                    PRIVATE -> Uri.parse(uri)
                    else -> getMediaStoreUri(context, Uri.parse(uri))
                }
                evt.request.content.downloadFileUri = uriForContent
                // We have a download, update its metadata item
                metadataHelper.updateMetadata(DrawableMetadataRequest(context.applicationContext, config, evt.request))
                updateMetadataWithImage(context, config, evt)
            }
        }
    }

    private fun updateMetadataWithImage(context: Context, config: DownloadConfig, evt: AIMDownloadEvent) {

        // Each call creates a new scope that is never cancelled, so the load outlives this helper.
        CoroutineScope(Dispatchers.Main).launch {

            val uri = evt.request.content.downloadImageUrl
            config.imageRequestFactory?.let { imageRequestFactory ->
                ImageLoader.loadImage(uri, imageRequestFactory).let { builder ->
                    // Load the download's image and store it with the download metadata
                    builder.load(context, object : ImageLoadListener {
                        override fun onException(e: Exception): Boolean {
                            warning(this, e, "Problem loading image for download metadata $uri")
                            return true
                        }

                        override fun onResourceReady(drawable: Drawable): Boolean {
                            debug(this, "Download metadata image resource ready")
                            // Assumes the loader always delivers a BitmapDrawable; any other
                            // Drawable throws here.
                            metadataHelper.updateMetadata(DrawableMetadataRequest(context.applicationContext, config, evt.request, drawable as BitmapDrawable))
                            return true
                        }
                    })
                }
            }
        }
    }

    /**
     * Start the download, or queue it while another download is in progress when downloads run sequentially
     */
    fun download(context: Context, request: DownloadRequest2) {
        // Requests made before setConfig are dropped silently.
        with((config ?: return)) {
            if (execution == PARALLEL) {
                startRequest(context, request, this) // just start it
            } else {
                if (requestsInProgress.size == 0) {
                    // We don't have any requests in progress currently
                    startRequest(context, request, this)
                } else {
                    // Then wait for the other downloads to complete
                    pendingRequests.add(QueuedRequest(request, this))
                }
            }
        }
        // Recorded for both started and queued requests, so isRequested covers either state.
        requestsByContent[request.content] = request
    }

    /**
     * Establish the Context currently associated with the service that may be used for creating Notifications etc.
     */
    fun onServiceBound(downloadService: Service, serviceStartTime: Long) {
        // Held weakly so the helper does not keep a destroyed service alive; getContext then
        // yields null and queued requests cannot start.
        contextRef = WeakReference(downloadService)
        notificationManager = DownloadNotificationManager(serviceStartTime).also { nManager ->
            config?.let { nManager.init(downloadService, it) }
        }
    }

    /**
     * Generate a new notification if possible and push the service to the foreground using that notification
     */
    fun pushServiceToForeground(service: DownloadService, config: DownloadConfig): Boolean {
        return notificationManager?.pushServiceToForeground(service, config, requestsInProgress) ?: false
    }

    /**
     * Set the discrete [DownloadConfig] to use when carrying out download requests. This allows this helper to reference
     * discrete details such as the preferred [DownloadProvider]
     */
    fun setConfig(config: DownloadConfig) {
        this.config = config
    }

    /**
     * Holder for queued downloads while we wait for other in progress downloads to complete
     */
    inner class QueuedRequest(val request: DownloadRequest2, private val config: DownloadConfig) : ExecutableTask {
        override fun exec() {
            // Skipped silently if the service context has been released.
            getContext()?.let { startRequest(it, request, config) }
        }
    }
}
