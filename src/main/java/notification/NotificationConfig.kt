package notification

import android.app.Service
import app.lifecycle.AppLifecycleManager
import rk.NotificationButtonConfig

/**
 * context - something that extends [Service]
 * playerClass - your service class
 * mediaButtonConfig - your notification buttons
 * pendingIntentClass - the Activity class you want to start when tapping on the notification, null means none
 * dismissibleNotifications - allow notifications to be dismissed in playback states that permit it
 * lifecycleManager - the [AppLifecycleManager] for the app
 */
class NotificationConfig(
    val context: Service,
    val playerClass: Class<*>,
    val pendingIntentClass: Class<*>?,
    /**
     * String tint for the small icon and action buttons
     */
    val notifColorStr: String?,
    val mediaButtonConfig: NotificationButtonConfig?,
    val dismissibleNotifications: Boolean = false,
    val lifecycleManager: AppLifecycleManager?,
) {

    /**
     * True only when the config and its button list exist and the list is non-empty. An empty list
     * makes the controller use the default buttons.
     */
    fun hasCustomMediaButtons(): Boolean {
        return mediaButtonConfig?.buttons?.isNotEmpty() == true
    }
}
