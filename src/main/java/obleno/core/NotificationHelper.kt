/*
 * Builds and posts a local notification on one fixed channel, and creates that channel at most
 * once per instance on Android O and later. showNotification takes the application context from
 * AdSdk. It either posts directly or, for a non-blank icon URL, launches NotificationLauncher in a
 * new coroutine, and falls back to an icon-less post if that coroutine throws. postNotification
 * fills in the title, text, icons and intent, then notifies only when POST_NOTIFICATIONS is
 * granted. An instance reuses one notification id, so its later posts update its earlier one.
 */
package obleno.core

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.VisibleForTesting
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import lorveno.AdSdk
import raltetor.AdLogger
import com.obleno.common.log.LogType
import com.obleno.core.notification.NotificationLauncher
import permission.PermissionChecker
import kotlin.random.Random
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NotificationHelper(
    val notificationId: Int = Random.nextInt(),
    private val disableSound: Boolean = false,
) {
    /**
     * Set by the first channel creation; once non-null, createNotificationChannel does nothing.
     */
    @VisibleForTesting
    internal var channel: NotificationChannel? = null

    private val channelId = "obleno-interactive-notification-channel"

    fun postNotification(
        ctx: Context,
        title: String,
        description: String,
        icon: Bitmap?,
        automaticallyDismissNotification: Boolean?,
        pendingIntent: PendingIntent?,
    ) {
        // Runs on every post, but the channel field guard means only the first call creates the
        // channel.
        createNotificationChannel(ctx, AdSdk.applicationName)

        // An empty title falls back to the application name; a blank but non-empty title is kept
        // as is.
        val notificationTitle = title.ifEmpty { AdSdk.applicationName }
        val builder = NotificationCompat.Builder(ctx, channelId)
            .setContentTitle(notificationTitle)
            .setContentText(description)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(description)
                    .setBigContentTitle(notificationTitle)
            )

        // A failure here is only logged, and building continues without a small icon.
        try {
            builder.setSmallIcon(ctx.applicationInfo.icon)
        } catch (e: Exception) {
            AdLogger.log(
                LogType.e, "Notification",
                "Notification retrieval did not succeed. Notification will not show"
            )
        }

        // Null leaves the builder's auto-cancel setting at its default.
        automaticallyDismissNotification?.let {
            builder.setAutoCancel(it)
        }

        icon?.let {
            builder.setLargeIcon(it)
        }
        pendingIntent?.let {
            builder.setContentIntent(it)
        }
        val notification = builder.build()
        val (id, post) = Pair(notificationId, notification)
        val notificationManager = NotificationManagerCompat.from(ctx)
        // Without a granted POST_NOTIFICATIONS permission, the built notification is dropped
        // without any log.
        if (PermissionChecker.isGranted(
                PermissionChecker.checkSelfPermission(
                    ctx,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            )
        ) {
            notificationManager.notify(id, post)
        }
    }

    @VisibleForTesting
    internal fun createNotificationChannel(
        context: Context,
        appName: String,
    ) {
        // NotificationChannel exists only from Android O; older versions skip the whole block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channel == null) {
            val notificationChannel = NotificationChannel(
                channelId,
                appName,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = ""
                if (disableSound) {
                    // Passing null to setSound mutes the channel when disableSound is set.
                    setSound(null, null)
                }
            }
            ContextCompat.getSystemService(context, NotificationManager::class.java)
                ?.createNotificationChannel(notificationChannel)
            channel = notificationChannel
        }
    }

    fun showNotification(
        title: String,
        text: String,
        iconUrlString: String?,
        autoCancel: Boolean?,
        pendingIntent: PendingIntent?,
    ) {
        // With no application context, nothing is posted at all.
        AdSdk.applicationContext?.let {
            if (iconUrlString != null) {
                val iconUrlStringTrimmed = iconUrlString.trim()
                // A whitespace-only URL is treated like a missing one, but NotificationLauncher
                // receives the untrimmed string.
                if (iconUrlStringTrimmed.isNotEmpty()) {
                    // This scope has no dispatcher, so the block runs on Dispatchers.Default. If
                    // the NotificationLauncher coroutine throws, the handler posts the same
                    // notification without a large icon.
                    CoroutineScope(
                        CoroutineExceptionHandler { _, _ ->
                            postNotification(
                                it,
                                title,
                                text,
                                null,
                                autoCancel,
                                pendingIntent
                            )
                        }
                    ).launch(
                        block = NotificationLauncher(
                            this@NotificationHelper,
                            it,
                            title,
                            text,
                            autoCancel,
                            pendingIntent,
                            iconUrlString
                        )
                    )
                } else {
                    postNotification(
                        it,
                        title,
                        text,
                        null,
                        autoCancel,
                        pendingIntent
                    )
                }
            } else {
                postNotification(
                    it,
                    title,
                    text,
                    null,
                    autoCancel,
                    pendingIntent
                )
            }
        }
    }
}
