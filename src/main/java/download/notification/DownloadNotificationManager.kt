package download.notification

import android.app.Service
import com.renvolia.framework.download.DownloadConfig
import download.DownloadNotificationDetail
import download.DownloadNotificationService
import download.DownloadRequest2

/**
 * Posts the download notifications of the running service: one per request with its progress and
 * a summary stamped with the service's start time.
 */
class DownloadNotificationManager(private val serviceStartTime: Long) {

    private var service: Service? = null
    private var notifier: DownloadNotificationService? = null

    fun init(service: Service, config: DownloadConfig) {
        this.service = service
        notifier = ForegroundNotifier(ServiceLifecycleMonitor(service, config.lifecycleManager))
    }

    fun pushServiceToForeground(service: Service, config: DownloadConfig, requestsInProgress: List<DownloadRequest2>): Boolean {
        if (notifier == null) init(service, config)
        return notifier?.pushServiceToForeground(service, requestsInProgress, serviceStartTime) ?: false
    }

    fun updateSummaryNotification(config: DownloadConfig, requestsInProgress: List<DownloadRequest2>) {
        service?.let { notifier?.updateNotificationSummary(it, requestsInProgress, serviceStartTime) }
    }

    fun updateNotificationForRequest(config: DownloadConfig, request: DownloadRequest2, requestId: Int) {
        notifier?.postNotification(
            DownloadNotificationDetail(
                requestId, serviceStartTime,
                largeImageUrl = request.content.downloadImageUrl,
                tickerText = request.content.downloadTitle,
                messageTitle = request.content.downloadTitle,
                messageText = request.notificationMessageText,
                progress = request.progress.toInt()
            )
        )
    }

    fun cancel(id: Int) {
        notifier?.cancel(id)
    }

    fun clearDown() {
        notifier?.clearDown()
        notifier = null
        service = null
    }
}
