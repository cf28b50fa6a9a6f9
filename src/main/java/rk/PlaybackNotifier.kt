/*
 * Posts a playback notification, cancels one by id, or moves one to the foreground, and has a
 * cleanup hook.
 */
package rk

import com.renvolia.framework.base.player.NotificationDetail

interface PlaybackNotifier {
    fun postNotification(detail: NotificationDetail): Unit
    fun cancel(id: Int): Unit
    fun pushToForeground(detail: NotificationDetail): Unit

    fun cleanUp(): Unit
}
