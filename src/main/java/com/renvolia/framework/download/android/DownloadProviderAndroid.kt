/*
 * Starts downloads through Android's DownloadManager and reports their state to registered
 * listeners by polling. startDownload builds and enqueues a system request, then passes the
 * returned id through a channel that is created lazily together with one monitor coroutine. The
 * monitor reads each request's status every 500 ms and turns every read into an event that is
 * delivered on the main thread. The manager is static and is set only by the companion's init,
 * which must run first. enqueuedRequests links caller requests to system ids so cancelDownload can
 * remove them, and clearDown closes the channel and removes unfinished downloads.
 */
package com.renvolia.framework.download.android

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log

import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.utils.extensions.ioJob

import download.BaseDownloadProvider
import download.DownloadEventListener
import download.DownloadRequest2 as DownloadRequest
import download.DownloadUrlTransformer

import app.logging3.d
import app.logging3.i
import app.logging3.w

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.concurrent.ConcurrentHashMap

/**
 * Provides downloads via the Android DownloadManager Service
 */
class DownloadProviderAndroid (override var config: DownloadConfig) : BaseDownloadProvider<DownloadConfig>() {

    /**
     * Pairs the caller's request with the id returned by DownloadManager.enqueue; that id is the
     * key for status queries and removal.
     */
    class EnqueuedRequest(
        val aimDownloadRequest: DownloadRequest,
        val enqueue: Long)  {}

    /**
     * Null until the first download is enqueued, then created under the provider's lock together
     * with the monitor. clearDown sets it back to null, so a later download creates a fresh
     * channel and monitor.
     */
    private var requestChannel: Channel<EnqueuedRequest>? = null
    /**
     * Kept free of duplicates by addDownloadListener; it is read on the main thread when events
     * are delivered.
     */
    private val listeners = mutableListOf<DownloadEventListener>()
    /**
     * Keyed by the caller's request, so enqueuing the same request twice overwrites the earlier
     * entry. Entries are added just before the request is sent to the channel and removed on a
     * final status or by cancelDownload.
     */
    private val enqueuedRequests = ConcurrentHashMap<DownloadRequest, EnqueuedRequest>()

    override fun startDownload (
        request: DownloadRequest,
        destination: Uri?,
        downloadURLTransformer: DownloadUrlTransformer?
    ) {

        try {
            // The transformer's result is used when there is one; otherwise the raw download URL
            // is used.
            val url = downloadURLTransformer?.transformDownloadURL(request.content.downloadFileUrl, request) ?: request.content.downloadFileUrl
            val uri: Uri = Uri.parse(url)
            i("Begin download of $uri")
            val downRequest: DownloadManager.Request = DownloadManager.Request(uri)
            // Each header from the builder is added in turn; with no builder, no extra headers are
            // sent.
            request.headerBuilder?.build()?.let {
                for (headerEntry in it) {
                    downRequest.addRequestHeader(headerEntry.key, headerEntry.value)
                }
            }
            downRequest.setTitle(request.content.downloadTitle)
            // A given destination is used as is; otherwise the file is named after the download
            // title in the public Downloads directory.
            if (destination != null) {
                downRequest.setDestinationUri(destination)
            } else {
                downRequest.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    request.content.downloadTitle
                )
            }
            // Every request is declared with the APK MIME type, whatever the URL points to.
            downRequest.setMimeType("application/vnd.android.package-archive")
            // The default config shows no notification.
            downRequest.setNotificationVisibility(if (config.showNotification) DownloadManager.Request.VISIBILITY_VISIBLE else DownloadManager.Request.VISIBILITY_HIDDEN)

            // If init was never called, nothing is enqueued and no event is sent.
            downloadManager?.let {
                val enqueueId: Long = it.enqueue(downRequest)
                val enqueuedRequest = EnqueuedRequest(request, enqueueId)
                // The send runs in its own coroutine because a default Channel is a rendezvous
                // channel: send suspends until the monitor receives the request.
                CoroutineScope(Dispatchers.Default).launch {
                    requestChannel?.let { requestChannel ->
                        if (!requestChannel.isClosedForSend) {
                            enqueuedRequests[request] = enqueuedRequest
                            requestChannel.send(enqueuedRequest)
                        }
                    } ?: run {
                        // The lock together with the null check inside it ensures that concurrent
                        // first downloads create only one channel and one monitor.
                        synchronized(this@DownloadProviderAndroid) {
                            if (requestChannel == null) {
                                requestChannel = Channel()
                                // The monitor starts before the send below, so that rendezvous
                                // send has a receiver.
                                startDownloadMonitor()
                            }
                        }
                        enqueuedRequests[request] = enqueuedRequest
                        requestChannel?.send(enqueuedRequest)
                    }
                }
            }

        } catch (uiExc: IllegalArgumentException) {
            // A URL that DownloadManager.Request rejects, for example one that is not http or
            // https, is reported at once as a failed completion.
            w(Log.getStackTraceString(uiExc))
            notifyDownloadEvent(
                AIMDownloadEvent(
                    this, request,
                    AIMDownloadEvent.DownloadEventType.COMPLETE_FAILED,
                    data = null
                )
            )
        }

    }

    /**
     * Reads the single row for the request's id, maps its status to one event, and returns the raw
     * status. It returns null when there is no manager or no row, which ends the caller's poll
     * loop.
     */
    private fun checkDownloadStatus(request: EnqueuedRequest): Int? {
        val query = DownloadManager.Query()
        query.setFilterById(request.enqueue)
        downloadManager?.query(query)?.let { data ->
            if (data.moveToFirst()) {
                val columnIndex = data.getColumnIndex(DownloadManager.COLUMN_STATUS)
                val status = data.getInt(columnIndex)
                d("Download status : $status")
                when (status) {
                    DownloadManager.STATUS_FAILED -> {
                        notifyDownloadEvent(
                            AIMDownloadEvent(
                                this,
                                request.aimDownloadRequest,
                                AIMDownloadEvent.DownloadEventType.COMPLETE_FAILED,
                                data = null
                            )
                        )
                    }

                    DownloadManager.STATUS_SUCCESSFUL -> {
                        // download completed
                        val index = data.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                        val downloadURI = data.getString(index)
                        val bundle = Bundle()
                        // The local URI of the finished file is passed to listeners under the key
                        // "uri_for_content".
                        bundle.putString("uri_for_content", downloadURI)
                        notifyDownloadEvent(
                            AIMDownloadEvent(
                                this,
                                request.aimDownloadRequest,
                                AIMDownloadEvent.DownloadEventType.COMPLETE_SUCCESS,
                                data = bundle
                            )
                        )
                    }

                    DownloadManager.STATUS_RUNNING -> {
                        val totalIndex = data.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                        val downloadedIndex = data.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                        // Sizes are read as Long, so sizes above Int range are kept intact.
                        val totalBytes: Long = data.getLong(totalIndex)
                        val downloadedBytes = data.getLong(downloadedIndex)
                        // an unknown total size is reported as -1
                        val progress = if (totalBytes != -1L) (downloadedBytes * 100F) / totalBytes else 0F
                        val bundle = Bundle()
                        bundle.putFloat("progress", progress)
                        notifyDownloadEvent(
                            AIMDownloadEvent(
                                this,
                                request.aimDownloadRequest,
                                AIMDownloadEvent.DownloadEventType.IN_PROGRESS,
                                data = bundle
                            )
                        )
                    }

                    DownloadManager.STATUS_PAUSED -> {
                        notifyDownloadEvent(
                            AIMDownloadEvent(
                                this,
                                request.aimDownloadRequest,
                                AIMDownloadEvent.DownloadEventType.PAUSED,
                                null
                            )
                        )
                    }

                    DownloadManager.STATUS_PENDING -> {
                        notifyDownloadEvent(
                            AIMDownloadEvent(
                                this,
                                request.aimDownloadRequest,
                                AIMDownloadEvent.DownloadEventType.PENDING,
                                null
                            )
                        )
                    }
                }
                // The cursor is closed on both paths, whether or not a row was found.
                data.close()
                return status
            }
            data.close()
        }

        return null
    }

    /**
     * Removes every paused, pending or running download the manager lists, not only those tracked
     * here. No events are sent for them.
     */
    private fun cancelActiveDownloads(manager: DownloadManager) {
        // The status constants are distinct bit flags, so OR-ing them builds a single filter that
        // matches any of the three.
        val query = DownloadManager.Query().setFilterByStatus(
            DownloadManager.STATUS_PAUSED or DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING
        )
        val cursor = manager.query(query)
        // An empty cursor skips the loop. Otherwise each row's id is read, and the loop stops when
        // moveToNext finds no further row.
        if (cursor.moveToFirst()) {
            while (true) {
                // get id of download
                val id: Long = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
                removeDownload(id)
                if (!cursor.moveToNext()) {
                    break
                }
            }
        }
        cursor.close()
    }

    private fun removeDownload(id: Long) {
        downloadManager?.remove(id)
    }

    private fun startDownloadMonitor() {
        // Consumes the channel until it is closed and hands each received request to an ioJob
        // block that polls its status.
        CoroutineScope(Dispatchers.Default).launch {
            requestChannel?.let { requestChannel ->
                for (enqueuedRequest in requestChannel) {
                    ioJob {
                        // Waits 500 ms before the first status read.
                        delay(500)
                        // Once clearDown closes the channel, polling stops at this check, even for
                        // downloads that have not finished.
                        while (!requestChannel.isClosedForReceive) {
                            checkDownloadStatus(enqueuedRequest)?.let { status ->
                                if (status in listOf(
                                        DownloadManager.STATUS_PAUSED,
                                        DownloadManager.STATUS_PENDING,
                                        DownloadManager.STATUS_RUNNING
                                    )
                                ) {
                                    // Paused, pending and running are polled again every 500 ms;
                                    // any other status is final, ends this job and forgets the
                                    // request, so a finished download can no longer be cancelled.
                                    delay(500)
                                } else {
                                    enqueuedRequests.remove(enqueuedRequest.aimDownloadRequest)
                                    return@ioJob
                                }
                            } ?: run {
                                // A missing row or manager ends polling without sending an event.
                                return@ioJob
                            }
                        }
                    }
                    // After each request is handed off, the loop stops if the channel has been
                    // closed meanwhile.
                    if (requestChannel.isClosedForReceive) {
                        break
                    }
                }
            }
        }
    }

    override fun addDownloadListener(listener: DownloadEventListener) {
        // Listeners are compared by equality, so adding an equal listener again has no effect.
        if (listeners.contains(listener)) return

        listeners.add(listener)
    }

    override fun cancelDownload(request: DownloadRequest) {
        // Only unfinished requests enqueued while the channel was open can be cancelled here.
        enqueuedRequests.remove(request)?.let {
            // The system download is removed before the CANCELED event is sent.
            removeDownload(it.enqueue)
            notifyDownloadEvent(AIMDownloadEvent(it, request, AIMDownloadEvent.DownloadEventType.CANCELED))
        }
    }

    override fun clearDown() {
        // Closing the channel ends both pending sends and poll loops. Clearing the reference makes
        // the next startDownload create a new channel and monitor.
        requestChannel?.let {
            it.close()
            requestChannel = null
        }
        downloadManager?.let {
            cancelActiveDownloads(it)
        }
    }

    private fun notifyDownloadEvent (evt: AIMDownloadEvent) {
        // Listeners are always called on the main thread, whichever thread produced the event.
        CoroutineScope(Dispatchers.Main).launch {
            listeners.forEach { listener ->
                listener.downloadEventReceived(evt)
            }
        }
    }

    override fun removeDownloadListener(listener: DownloadEventListener) {
        listeners.remove(listener)
    }

    /**
     * An object to provide init function which will obtain the download manager system service from the context.
     * The DownloadProviderAndroid needs the init function to be called with an Android context object, such as in the onCreate of the application or activity
     */
    companion object {
        /**
         * Shared by every provider instance; it stays null until init is called.
         */
        private var downloadManager : DownloadManager? = null

        fun init (context: Context) {
            // The cast is to a nullable type, so a missing service leaves the manager null instead
            // of throwing.
            downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        }
    }
}
