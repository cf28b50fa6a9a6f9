package download

import android.app.Service
import android.content.Context

interface DownloadNotificationService {

    /**
     * Push the passed service into the foreground for the download requests in progress.
     *
     * @return True if the service was pushed to the foreground
     */
    fun pushServiceToForeground(service: Service, requestsInProgress: List<DownloadRequest2>, notificationWhenMS: Long): Boolean

    fun postNotification(detail: DownloadNotificationDetail)

    fun cancel(id: Int)

    fun clearDown()

    /**
     * Rebuilds the group summary from the requests still in progress, stamped with the given time.
     */
    fun updateNotificationSummary(context: Context, requestsInProgress: List<DownloadRequest2>, notificationWhenMS: Long)
}
