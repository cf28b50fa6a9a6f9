/*
 * Builds the media playback notification for a Service and moves that service into or out of the
 * foreground. postNotification and pushToForeground each rebuild the whole notification from a
 * NotificationDetail. updateForeground then either starts foreground with it, or detaches it and
 * posts it as a plain notification. buildNotification records the id that updateForeground uses,
 * so it must run first. PlayerNotificationManager decides button choice and dismissibility.
 */
package notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.util.TypedValue
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat.MediaStyle
import app.graphics.BitmapUtils
import app.logging3.d
import app.logging3.e
import app.logging3.i
import app.logging3.w
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.download.ForegroundStartChecker
import ui.resource.ids.ColorIds as ColorRes
import com.renvolia.framework.player.common.DrawableIds
import com.renvolia.framework.player.common.StringResourceIds
import com.renvolia.framework.player.common.mediasession.MediaSessionHandler
import com.renvolia.framework.utils.extensions.toColor
import device.isFireTv
import rk.NotificationButton
import rk.PlaybackNotifier

class NotificationController constructor(private val config: NotificationConfig) :
    PlaybackNotifier {

    companion object {
        /**
         * Fallback id when a detail carries none; it is also the id cleared when a controller is
         * created.
         */
        private const val DEFAULT_ID = 12345678
        private const val PENDING_INTENT_REQUEST_CODE = 123

        /**
         * Immutable pending intents from API 31 on, no flags below
         */
        private fun getPendingIntentFlags(): Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0

    }

    private val buttonPolicy = PlayerNotificationManager()

    /**
     * Set by each buildNotification from the detail id, so it holds the id of whichever detail was
     * built last.
     */
    private var notificationId: Int = -1
    private val notificationManager: NotificationManager =
        config.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private var contentIntent: PendingIntent? = null

    private var active = false

    init {
        // Clears any notification left under the fallback id and drops foreground state before
        // this controller posts its own.
        cancel(DEFAULT_ID)
        if (config.pendingIntentClass != null) {
            // Built once and attached to every notification; with no pendingIntentClass, tapping
            // the notification does nothing.
            contentIntent = PendingIntent.getActivity(
                config.context, 0, Intent(config.context, config.pendingIntentClass),
                getPendingIntentFlags()
            )
        }
        active = true
    }

    private fun buildNotification(detail: NotificationDetail): Notification {
        notificationId = detail.id ?: DEFAULT_ID
        /**
         * Update bitmap
         */
        val sizeDp = 72f
        // Converts 72 dp to pixels for this screen, e.g. 144 px at density 2.0, as the size for
        // the large icon.
        val maxImageSize: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, sizeDp, config.context.resources.displayMetrics
        ).toInt()
        // Uses the detail's image, or else a bitmap made from the white colour resource, scaled by
        // BitmapUtils to that size.
        val largeIcon = detail.largeImage?.let { bitmap ->
            BitmapUtils.scale(
                bitmap,
                maxImageSize,
                maxImageSize
            )
        }
            ?: BitmapUtils.getBitmapFromRes(
                android.R.color.white,
                config.context
            )?.let { bitmap ->
                BitmapUtils.scale(
                    bitmap,
                    maxImageSize,
                    maxImageSize
                )
            }
        /**
         * Notification Startup
         */
        val channelName = config.context.getString(StringResourceIds.app_name)
        // Channels exist from API 26. Id and name are both the app name, and re-creating an
        // existing id keeps that channel, so doing this on every build adds no channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mNotificationChannel =
                NotificationChannel(
                    channelName, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            mNotificationChannel.description = channelName
            mNotificationChannel.setSound(null, null)
            mNotificationChannel.setShowBadge(false)
            notificationManager.createNotificationChannel(mNotificationChannel)
        }
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(
                config.context,
                channelName
            )
        contentIntent?.let { builder.setContentIntent(it) }

        builder.setTicker(detail.tickerText ?: "")
        if (detail.subText?.isNotEmpty() == true)
            builder.setSubText(detail.subText)
        builder.setContentTitle(detail.messageTitle ?: "")
        builder.setContentText(detail.messageText ?: "")
        builder.setSmallIcon(detail.icon ?: DrawableIds.status)
        // A recycled bitmap cannot be drawn, so the large icon is left out instead.
        if (largeIcon?.isRecycled == false) builder.setLargeIcon(largeIcon)
        builder.setLocalOnly(true)

        builder.setWhen(System.currentTimeMillis())
        builder.setShowWhen(false)
        builder.setOnlyAlertOnce(true)

        builder.setColor(resolveColor(config.notifColorStr))

        // The raised priority is skipped on Fire TV devices.
        if (!config.context.isFireTv())
            builder.priority = 1
        /**
         * Media Buttons
         */
        val actionsToShowInCompact = mutableListOf<Int>()
        val availableBtns = mutableListOf<NotificationButton>()
        // Configured buttons are filtered one by one against the current detail; when none are
        // configured, the policy supplies defaults for the detail.
        if (config.hasCustomMediaButtons()) { // Pick up the configured buttons
            config.mediaButtonConfig?.buttons?.forEach { button ->
                if (buttonPolicy.shouldAddActionForButton(button, detail))
                    availableBtns.add(button)
            }
        } else // Default behavior of media buttons
            availableBtns.addAll(
                buttonPolicy.getDefaultMediaButtons(
                    config.context, detail
                )
            )

        // Example: seven buttons give five actions (indices 0 to 4), and indices 0, 1 and 2 go to
        // the compact view.
        availableBtns.forEachIndexed { index, button ->
            if (index < 5) { // Limit ourselves to five items total
                builder.addAction(
                    buildAction(
                        config.context,
                        button
                    )
                )
                if (index < 3) // Display the first three actions in compact mode
                    actionsToShowInCompact.add(index)
            }
        }

        /**
         * Media Styles
         */
        val mediaStyle = MediaStyle()
        // The session token ties this notification to the media session.
        mediaStyle.setMediaSession(MediaSessionHandler.getSessionToken())
        mediaStyle.setShowActionsInCompactView(*actionsToShowInCompact.toIntArray())
        builder.setStyle(mediaStyle)
        /**
         * Notification Build
         */
        return builder.build()
    }

    private fun buildAction(
        context: Context, mediaButtonItem: NotificationButton
    ): NotificationCompat.Action {
        val pendingIntentFlags = getPendingIntentFlags()
        // All actions share one request code. They stay separate pending intents because each
        // intent action differs, being the player class name plus the button action.
        val pendingIntent = PendingIntent.getService(
            context, PENDING_INTENT_REQUEST_CODE, Intent(
                config.playerClass.name + mediaButtonItem.action, null,
                context, config.playerClass
            ), pendingIntentFlags
        )
        val action: NotificationCompat.Action =
            NotificationCompat.Action.Builder(
                mediaButtonItem.imageResourceId,
                mediaButtonItem.name, pendingIntent
            )
                .build()
        return action
    }

    /**
     * A null string, or one toColor yields null for, falls back to the notification_tint colour
     * resource.
     */
    private fun resolveColor(colorStr: String?): Int =
        colorStr?.toColor() ?: ContextCompat.getColor(
            config.context, ColorRes.notification_tint
        )

    private fun updateForeground(foreground: Boolean, notification: Notification) {
        try {
            if (foreground) ServiceCompat.startForeground(
                config.context, notificationId, notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            ) else {
                // DETACH leaves the notification shown but no longer tied to the service. notify
                // then replaces it with the new content, which the user can swipe away.
                ServiceCompat.stopForeground(
                    config.context, ServiceCompat.STOP_FOREGROUND_DETACH
                )
                notificationManager.notify(notificationId, notification)
            }
        } catch (exception: Exception) {
            // From API 31, a refused foreground start while the app is in the background is only
            // logged as a warning. Every other exception, and all exceptions below API 31, are
            // logged as errors. Nothing is rethrown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ForegroundStartChecker.checkFgSvcException(exception)) // API 31+
                    w("Cannot start foreground service whilst app is in the background API 31+")
                else e(exception)
            } else e(exception)
        }
    }

    // Notifier interface methods
    override fun cancel(id: Int) {
        d("cancel $id")
        // Drops foreground state and removes that notification before cancelling the given id.
        config.context.stopForeground(true)
        notificationManager.cancel(id)
    }


    override fun cleanUp() {
        // Only clears the flag; any posted notification stays as it is.
        active = false
    }

    override fun postNotification(detail: NotificationDetail) {
        i("postNotification $detail")
        val notification = buildNotification(detail)
        // Dismissible only when the config allows it and the policy accepts the detail's playback
        // state; otherwise the service is kept in the foreground.
        if (config.dismissibleNotifications && buttonPolicy.isNotificationDismissibleForState(
                detail.playbackState
            )
        ) // Remove foreground status, allowing the user to dismiss the notification
            updateForeground(false, notification)
        else // Ensure we're in the foreground
            updateForeground(true, notification)
    }

    override fun pushToForeground(detail: NotificationDetail) {
        val notification = buildNotification(detail)
        updateForeground(true, notification)
    }
}
