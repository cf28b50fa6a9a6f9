package com.obleno.core.notification

import android.app.PendingIntent
import android.content.Context
import obleno.core.NotificationHelper

/**
 * Posts a plain notification (no large icon) through the given helper.
 */
object NotificationPushHandler {

  fun showBasicRichNotification(
    session: NotificationHelper,
    applicationContext: Context,
    title: String,
    message: String,
    isCompat: Boolean?,
    pendingIntent: PendingIntent?
  ) {
    session.postNotification(applicationContext, title, message, null, isCompat, pendingIntent)
  }
}
