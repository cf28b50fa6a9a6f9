/*
 * Builds and posts Android notifications for downloads: one ongoing notification per download,
 * with progress and a cancel action, grouped under a summary notification that also serves as the
 * foreground-service notification under ID 111. All Context access goes through the Service held
 * by the ServiceLifecycleMonitor. Per-download notifications go through the NotificationManager on
 * the main thread, or on API 34+ are attached to a running DownloadJobService's job.
 * pushServiceToForeground starts the foreground state with the summary, updateNotificationSummary
 * later refreshes or removes that same ID, and cancel removes one download's notification.
 */
package download.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import app.graphics.BitmapUtils
import app.logging3.debug
import app.logging3.error
import app.logging3.warning
import com.renvolia.framework.download.DownloadDrawableIds
import com.renvolia.framework.download.DownloadJobService
import com.renvolia.framework.download.DownloadService
import com.renvolia.framework.download.ForegroundStartChecker
import com.renvolia.framework.download.StringResIds
import download.DownloadNotificationDetail
import download.DownloadNotificationService
import download.DownloadRequest2

class ForegroundNotifier(private val config: ServiceLifecycleMonitor) : DownloadNotificationService {

    private var notificationManager: NotificationManager
    /**
     * Main-thread handler used by postNotification, so notify runs on the main thread whichever
     * thread reports progress.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {

        notificationManager = config.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes any notification left under ID 111, the ID shared by pushServiceToForeground and
        // updateNotificationSummary.
        notificationManager.cancel(111)

    }

    /**
     * Acts on the given notifier's manager; cancel calls it from a main-looper post.
     */
    private fun cancelNotification (notifier: ForegroundNotifier, id: Int) {
        notifier.notificationManager.cancel(id)
    }

    private fun buildNotification (detail: DownloadNotificationDetail): Notification {
        // The app name string serves as channel ID, name and description; buildSummaryBuilder
        // registers the same ID, so both kinds of notification share one channel.
        val channelID = config.context.getString(StringResIds.app_name)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelID, channelID, NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.description = channelID
            // A null sound keeps progress updates silent on API 26+, where the channel rather than
            // the notification decides sound.
            notificationChannel.setSound(null, null)
            notificationChannel.setShowBadge(false)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // 72 dp converted to pixels for the large icon; at density 2.0 this is 144 px, and toInt
        // drops any fraction.
        val scaleSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 72.0F,
            config.context.resources.displayMetrics
        )
        // Uses the download's own image if present, else a bitmap made from the white color
        // resource; either is scaled to a square of scaleSize, and a null result means no large
        // icon is set.
        val iconBitmap = detail.largeImage?.let {
            BitmapUtils.scale(it, scaleSize.toInt(), scaleSize.toInt())
        } ?: BitmapUtils.getBitmapFromRes(
            android.R.color.white,
            config.context
        )?.let {
            BitmapUtils.scale(it, scaleSize.toInt(), scaleSize.toInt())
        }
        // The progress bar is determinate out of 100, so detail.progress is a percentage: 45 shows
        // a bar 45% full. setOnlyAlertOnce and setOngoing stop repeated updates from alerting
        // again or being swiped away.
        val builder = NotificationCompat.Builder(config.context, channelID)
            .setTicker(detail.tickerText ?: "")
            .setContentTitle(detail.messageTitle ?: "")
            .setLocalOnly(true)
            .setWhen(detail.startTimeMs)
            .setShowWhen(false)
            .setGroup(DownloadNotificationDetail.GROUP_NAME)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .setProgress (100, detail.progress, false)
            .setContentText(detail.messageText ?: "")
            .setSmallIcon(DownloadDrawableIds.download_notification_small_icon)
            .addAction (buildCancelAction(config.context, detail.id))

        // Skips recycled bitmaps, which cannot be drawn into the notification.
        iconBitmap?.let { if(!it.isRecycled) builder.setLargeIcon(it)}

        return builder.build()
    }

    private fun buildCancelAction (context: Service, id: Int): NotificationCompat.Action {

        // The cancel intent goes to whichever service type is running the downloads
        val serviceClass = if (context is DownloadJobService) DownloadJobService::class.java else DownloadService::class.java
        // The action string includes the request id, so each download gets its own PendingIntent
        // even though all share request code 123; the id also travels as the request_id extra.
        val cancelIntent = Intent(
            serviceClass.name +
                    ".action.CANCEL_DOWNLOAD.$id",
            null, context, serviceClass
        )
        cancelIntent.putExtra("request_id", id)
        // From API 31 a mutability flag must be given, so FLAG_IMMUTABLE is added there;
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching PendingIntent.
        val cancelPendingIntent = PendingIntent.getService(
            context, 123,
            cancelIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE } else PendingIntent.FLAG_UPDATE_CURRENT
        )
        return NotificationCompat.Action.Builder(
            DownloadDrawableIds.ic_download_cancel_black_24dp,
            context.getString(StringResIds.cancel),
            cancelPendingIntent
        ).build()
    }

    private fun buildSummaryBuilder (
        context: Context,
        requestsInProgress: List<DownloadRequest2>,
        whenMS: Long): NotificationCompat.Builder {

        val channelID = context.getString(StringResIds.app_name)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelID,channelID, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.description = channelID
            // If buildNotification registered this channel ID first, the channel keeps its
            // original importance, as re-registering an existing channel cannot raise it.
            notificationChannel.importance = NotificationManager.IMPORTANCE_HIGH
            notificationChannel.setSound(null, null)
            createNotificationChannel (notificationChannel)
        }
        // With 3 requests the text reads "3 " followed by the files-downloading string.
        val text = "${requestsInProgress.size} ${context.getString(StringResIds.download_notification_text_files_downloading)}"

        val style = NotificationCompat.InboxStyle()
        style.setSummaryText(text)

        // Marked as the summary of GROUP_NAME, so it collapses the per-download notifications
        // built by buildNotification.
        return NotificationCompat.Builder(context, channelID)
            .setSmallIcon(DownloadDrawableIds.download_notification_small_icon)
            .setWhen(whenMS)
            .setStyle (style)
            .setGroup(DownloadNotificationDetail.GROUP_NAME)
            .setGroupSummary (true)
    }

    private fun notifyInternal (notifier: ForegroundNotifier, id: Int, notification: Notification) {
        debug(notifier, "notify $id")
        notifier.notificationManager.notify(id, notification)
    }

    override fun cancel(id: Int) {
        debug(this, "cancel $id")
        // Queued on the same main looper as postNotification's notify, so a cancel posted after a
        // notify is applied after it.
        Handler(config.context.mainLooper).post {
            cancelNotification (this, id)
        }
    }
    /**
     * Only logs; nothing is released or cancelled here.
     */
    override fun clearDown() {
        debug(this, "clearDown")
    }

    /**
     * Public wrapper, API 26+ only, that buildSummaryBuilder uses to register its channel.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotificationChannel(notificationChannel: NotificationChannel) {
        notificationManager.createNotificationChannel(notificationChannel)
    }

    override fun postNotification(detail: DownloadNotificationDetail) {
        val notification = buildNotification (detail)
        val id = detail.id
        // POST API 34 Foreground Notification via JobService
        val service = config.context
        // On API 34+ inside a DownloadJobService the notification is attached to the running job,
        // and DETACH leaves it showing after the job ends; with null job params nothing is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && service is DownloadJobService) {
            service.params?.let {
                service.setNotification(it, id, notification, JobService.JOB_END_NOTIFICATION_POLICY_DETACH)
            }
        } else {
            // Elsewhere it is posted through the manager on the main thread.
            handler.post {
                notifyInternal (this, id, notification)
            }
        }
    }

    /**
     * Starts the foreground state with the summary under ID 111 and returns true; if
     * startForeground throws, it logs and returns false. On API 31+ an exception that
     * ForegroundStartChecker reports as a disallowed start gets only a warning.
     */
    override fun pushServiceToForeground(
        service: Service,
        requestsInProgress: List<DownloadRequest2>,
        notificationWhenMS: Long
    ): Boolean {
        try {
            service.startForeground(
                111,
                buildSummaryBuilder(
                    service,
                    requestsInProgress,
                    notificationWhenMS
                ).build())
            return true
        } catch (e: Exception) {
            // Android 12 (API 31), if app is in the background...
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ForegroundStartChecker.isForegroundStartNotAllowed(e)) {
                warning(this, "Cannot start foreground service whilst app is in the background API 31+")
            } else {
                error(this, e)
            }
        }
        return false
    }

    // Set notification on the JobService
    fun setServiceNotification (detail: DownloadNotificationDetail) {
        // Same job branch as postNotification without the fallback: below API 34, outside a
        // DownloadJobService, or with null params nothing is posted.
        val notification = buildNotification (detail)
        val id = detail.id
        // POST API 34 Foreground Notification via JobService
        val service = config.context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (service is DownloadJobService) {
                service.params?.let {
                    service.setNotification(it, id, notification, JobService.JOB_END_NOTIFICATION_POLICY_DETACH)
                }
            }
        }

    }

    override fun updateNotificationSummary(
        context: Context,
        requestsInProgress: List<DownloadRequest2>,
        notificationWhenMS: Long
    ) {
        debug(this, "updateNotificationSummary : Requests in progress : ${requestsInProgress.size}")
        // A non-empty list replaces the notification under ID 111, the one used for the foreground
        // state, and an empty list removes it; unlike postNotification, this runs on the calling
        // thread.
        if (requestsInProgress.size > 0) {
            val builder = buildSummaryBuilder(
                context,
                requestsInProgress,
                notificationWhenMS
            )
            val id = 111
            notificationManager.notify(id, builder.build())

        } else {
            notificationManager.cancel(111)
        }
    }
}
