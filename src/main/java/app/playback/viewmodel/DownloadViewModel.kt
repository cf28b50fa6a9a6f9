/*
 * Adds download state to the player view model for one piece of content. init reads the content's
 * current downloaded, requested and progress state from DownloadManager2 into LiveData, builds the
 * DownloadRequest2 used later, and registers this model as a download listener until onCleared.
 * Download events then refresh those LiveData values, and downloadOrDelete picks delete, cancel or
 * start from the manager's current state. Player setup from the superclass runs only when the
 * content is also a PlaybackService.
 */
package app.playback.viewmodel

import androidx.lifecycle.MutableLiveData
import app.permission.PermissionRationaleText
import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.player.PlayerController
import download.DownloadEventListener
import download.DownloadManager2
import download.DownloadRequest2
import download.DownloadableContent
import rk.PlaybackService

open class DownloadViewModel : PlayerViewModel(), DownloadEventListener {
    private lateinit var downloadRequest: DownloadRequest2

    private var requester: DownloadRequester? = null
    /**
     * Content passed to init; the event handler and downloadOrDelete do nothing while it is null.
     */
    private var service2: DownloadableContent? = null
    private var downloadManager: DownloadManager2? = null
    private val downloadProgress: MutableLiveData<Float> = MutableLiveData()

    val downloaded: MutableLiveData<Boolean> = MutableLiveData()
    val requested: MutableLiveData<Boolean> = MutableLiveData()

    fun getDownloadProgress(): MutableLiveData<Float> {
        return downloadProgress
    }

    fun init(downloadNotificationTextPrefix: String = "",
             downloadPermissionRationalText: PermissionRationaleText = PermissionRationaleText("", "", ""),
             service: DownloadableContent,
             playlist: List<PlaybackService>? = null,
             player: PlayerController,
             downloadManager: DownloadManager2) {
        this.downloadManager = downloadManager
        // Seed the LiveData values from the manager so the UI reflects existing downloads before
        // any event arrives.
        this.downloaded.value = downloadManager.isContentDownloaded(service)
        this.downloadProgress.value = downloadManager.getProgress(service)
        this.requested.value = downloadManager.isRequested(service)
        downloadRequest = DownloadRequest2(
                notificationMessageText = "$downloadNotificationTextPrefix ${service.downloadTitle}",
                permissionRationalText = downloadPermissionRationalText,
                content = service)
        service2 = service
        downloadManager.addDownloadListener(this)
        // Non-playable content skips player setup, so the inherited player and service stay unset.
        if (service is PlaybackService)
            // Passes the current formatters, so they remain unchanged.
            super.init(service, playlist, player, this.liveTimeStringFormatter, this.odTimeStringFormatter)
    }

    override fun isCurrentService(service: PlaybackService?): Boolean {
        if (super.isCurrentService(service)) return true
        // Also treats the service as current when the download manager reports that its metadata
        // id matches the player's current service.
        return downloadManager?.metadataIdsMatch(service, player?.currentService) ?: false
    }

    override fun onCleared() {
        super.onCleared()
        downloadManager?.removeDownloadListener(this)
    }

    override fun downloadEventReceived(evt: AIMDownloadEvent) {
        val requestor = service2
        if (requestor != null) {
            // Progress and requested state refresh only for events whose request content equals
            // the inherited service property.
            if (evt.request.content == service) {
                downloadProgress.value = evt.request.progress
                requested.value = downloadManager?.isRequested(requestor)
            }
            if (evt.event == AIMDownloadEvent.DownloadEventType.META_DATA_UPDATED) {
                val mdId = downloadManager?.getMetadataIdFor(requestor)
                // Refreshes downloaded only for metadata updates of this content. Two null ids
                // also count as a match.
                if (mdId == evt.metadata?.id)
                    downloaded.value = downloadManager?.isContentDownloaded(requestor)
            }
        }
    }

    fun setView(view: DownloadRequester) {
        requester = view
    }

    /**
     * The three branches run in order: downloaded content is deleted, a pending request is
     * cancelled, and otherwise the attached requester starts a download. Nothing happens before
     * init or without a manager.
     */
    fun downloadOrDelete() {
        val dlManager = downloadManager ?: return
        val dlRequestor = service2 ?: return
        if (dlManager.isContentDownloaded(dlRequestor)) {
            dlManager.deleteDownload(downloadRequest)
        } else if (dlManager.isRequested(dlRequestor)) {
            val request = dlManager
                    .getRequestForContent(dlRequestor)
                    ?: return
            dlManager.cancel(request)
        } else {
            requester?.startDownload(downloadRequest)
            // Re-reads requested after the requester starts the download, so the UI reflects
            // whether the manager accepted it.
            requested.value = dlManager.isRequested(dlRequestor)
        }
    }

    interface DownloadRequester {
        fun startDownload(request: DownloadRequest2)
    }

    /**
     * Does nothing before init, because the null manager short-circuits before the lateinit
     * request is read.
     */
    fun delete() {
        downloadManager?.deleteDownload(downloadRequest)
    }

}
