/*
 * Supplies a default NotificationDetail for a service, given an existing detail that may be null.
 */
package rk

import com.renvolia.framework.base.player.NotificationDetail

interface NotificationDetailProvider {
    fun getDefaultNotificationDetailFor(
        service: PlaybackService,
        detail: NotificationDetail?): NotificationDetail?
}
