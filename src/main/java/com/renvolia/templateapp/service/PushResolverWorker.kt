/*
 * Turns incoming push payloads into system notifications, either at once or after a WorkManager
 * job for RSS pushes. resolve is the entry point: it shows payloads with no data or no type
 * directly, stores pending navigation data for web payloads before showing them, and packs rss
 * payloads into input Data for a one-time PushResolverWorker. When that job runs, startWork
 * bridges to a ListenableFuture and processWorkerJob reads the payload back and starts the RSS
 * feed through NewsFeedRepo. Only inside that feed callback is the pending data stored, the
 * notification shown and the future completed with success. NotificationRepo's pending data is the
 * state shared between these paths and the rest of the app.
 */
package com.renvolia.templateapp.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.logging3.debug
import app.logging3.error
import app.logging3.info
import app.logging3.warning
import app.resources4.AppManager
import app.resources4.DrawableIds2
import app.resources4.StringResourceIds
import com.google.common.util.concurrent.ListenableFuture
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.model.notification.NotificationRepo
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * WorkManager creates this worker by reflection from the request built in enqueueJob, so the
 * (Context, WorkerParameters) constructor shape has to stay.
 */
class PushResolverWorker(appContext: Context, params: WorkerParameters) :
    ListenableWorker(appContext, params) {

    companion object {
        /**
         * enqueueJob writes this tag under worker_job_title, and processWorkerJob matches it to
         * pick the RSS handling.
         */
        const val JOB_TITLE = "PushDeeplinkFeedWorker"

        private fun processWorkerJob(
            worker: PushResolverWorker,
            completer: Completer<ListenableWorker.Result>
        ) {
            val data = worker.inputData
            // A missing tag becomes "", which matches no branch of the when below.
            val title = data.getString("worker_job_title") ?: ""
            info(worker, "Processing Job : ${worker.inputData}")

            when (title) {
                JOB_TITLE -> {
                    val type = data.getString("type")
                    val pushTitle = data.getString("title") ?: ""
                    val pushBody = data.getString("body") ?: ""
                    // The push title and body read above are used only in the rss branch, where
                    // the notification is shown after the feed starts.
                    if (type == "rss") {
                        // This is null when AppManager or its settings are unavailable, and it
                        // falls back to "" when the key is absent.
                        val stationId =
                            AppManager.instance?.appSettings?.getString("current_station_id", "")
                        // feedUrl and itemId are the original push data keys that enqueueJob
                        // copied into the input Data.
                        val feedUrl = data.getString("feedUrl")
                        val articleId = data.getString("itemId")
                        debug(
                            worker,
                            "stationId = $stationId, " +
                                    "articleId = $articleId, " +
                                    "feedUrl = $feedUrl"
                        )
                        if (stationId != null && articleId != null && feedUrl != null) {
                            info(worker, "Starting Notification RSS Feed...")
                            // also returns the converted pending data unchanged, so the failure
                            // branch runs only when toPendingNotificationData gives null.
                            NotificationRepo.run { data.toPendingNotificationData() }?.also { pendingData ->
                                NewsFeedRepo.startRSSFeedFromNotification(
                                    pendingData.id,
                                    stationId,
                                    feedUrl
                                ) {
                                    // The future stays pending until this callback runs, so
                                    // WorkManager keeps the job alive until the feed has started.
                                    deliverFeedNotification(pendingData, pushTitle, pushBody)
                                    completer.set(ListenableWorker.Result.success())
                                }
                            } ?: completer.set(ListenableWorker.Result.failure())
                        } else {
                            // Result.failure ends the work for good, because the backoff set in
                            // enqueueJob applies only to retry results.
                            error(worker, "Incorrect parameters for notification feature type $type")
                            completer.set(ListenableWorker.Result.failure())
                        }
                    }
                }
            }
        }

        /**
         * Storing the pending data before posting means the app can read it once the notification
         * is tapped. Nothing is shown when AppManager has no context.
         */
        private fun deliverFeedNotification(
            it: NotificationRepo.PendingNotificationData,
            title: String,
            body: String
        ) {
            NotificationRepo.setPendingNotificationData(it)
            AppManager.instance?.context?.let { context ->
                showNotification(context, title, body)
            }
        }

        /**
         * The caller passes the push data as a HashMap. Types other than rss and web, and a
         * missing type, are matched here.
         */
        fun resolve(
            context: Context,
            title: String?,
            body: String?,
            data: HashMap<String, String>?
        ) {
            when (data) {
                null -> showNotification(context, title, body)
                else -> {
                    // For example, {"type":"web"} stores pending data and shows the notification
                    // now, while {"type":"rss"} only enqueues a job. Any other non-null type shows
                    // nothing.
                    when (data["type"]) {
                        null -> showNotification(context, title, body)
                        "rss" -> enqueueJob(title, body, data)
                        "web" -> {
                            // The notification below is shown even when the conversion yields null
                            // and no pending data is stored.
                            NotificationRepo.run { data.toPendingNotificationData() }?.let { itt ->
                                NotificationRepo.setPendingNotificationData(itt)
                            }
                            showNotification(context, title, body)
                        }
                    }
                }
            }
        }

        private fun enqueueJob(
            pushTitle: String?,
            pushBody: String?,
            data: HashMap<String, String>
        ) {
            // This builds a copy, so the caller's map is not changed. Push title and body
            // overwrite any title or body keys already in the payload.
            val feedData = data.toMutableMap().apply {
                put("worker_job_title", JOB_TITLE)
                put("title", pushTitle ?: "")
                put("body", pushBody ?: "")
            }
            val pairs = feedData.toList()
            // Each pair is stored as a String value in Data, which WorkManager caps in serialized
            // size.
            val inData =
                Data.Builder().apply { pairs.forEach { put(it.first, it.second) } }
                    .build()
            // Without an AppManager context nothing is enqueued, and no notification appears for
            // this push.
            AppManager.instance?.context?.let { appContext ->
                WorkManager.getInstance(appContext).apply {
                    // Exponential backoff starting at 30000 ms makes a retried run wait 30 s, then
                    // 60 s, and so on.
                    enqueue(
                        OneTimeWorkRequestBuilder<PushResolverWorker>()
                            .setInputData(inData)
                            .setBackoffCriteria(
                                BackoffPolicy.EXPONENTIAL,
                                30000L,
                                TimeUnit.MILLISECONDS
                            )
                            .build()
                    )
                }
            }
        }

        /**
         * This runs on the resolve path directly and on the worker path through
         * deliverFeedNotification.
         */
        private fun showNotification(context: Context, title: String?, body: String?) {
            debug(this, "Show notification : title - $title, body - $body")
            val bundle = Bundle()
            val appInfo: PackageManager = context.packageManager
            val launchIntent =
                appInfo.getLaunchIntentForPackage(context.packageName)?.apply {
                    putExtras(bundle)
                }
            // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK
            // replaces any existing task, so the tap reopens the app from its launcher activity.
            launchIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // With request code 0 and FLAG_UPDATE_CURRENT, every notification reuses one
            // PendingIntent. FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
            val pendingIntent = PendingIntent.getActivity(
                context, 0, launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val notifManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val sdk = Build.VERSION.SDK_INT
            // When the user has disabled notifications, only a warning is logged and nothing is
            // posted.
            if (!notifManager.areNotificationsEnabled()) {
                warning(this, "Cannot display notification, notifications disabled by user")
            } else {
                val packageName = context.packageName
                // The package name serves as the channel id and is passed to the builder below.
                // Creating an existing channel again is allowed and does not reset its importance.
                if (sdk >= Build.VERSION_CODES.O) {
                    val importance = NotificationManagerCompat.IMPORTANCE_DEFAULT
                    val channelName = context.getString(StringResourceIds.app_name)
                    val description = "General notifications"
                    val channel =
                        NotificationChannel(packageName, channelName, importance).also {
                            it.description = description
                            it.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                            it.enableVibration(true)
                            it.enableLights(true)
                        }
                    notifManager.createNotificationChannel(channel)
                }
                val defaultSoundUri: Uri =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                // Notification id 0 is fixed, so each new push replaces the one before it rather
                // than stacking.
                NotificationCompat.Builder(context, packageName)
                    .setSmallIcon(DrawableIds2.status)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)
                    .also { builder ->
                        notifManager.notify(0, builder.build())
                    }
            }
        }
    }

    /**
     * The result is delivered through the completer when processWorkerJob sets it, not by
     * returning a value.
     */
    override fun startWork(): ListenableFuture<Result> {
        debug(this, "startWork")
        return CallbackToFutureAdapter.getFuture { completer ->
            processWorkerJob(this, completer)
        }
    }

    override fun onStopped() {
    }
}
