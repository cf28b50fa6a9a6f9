/*
 * Posts a text-only notification at once on the calling thread, passing a null bitmap and
 * otherwise the same fields as the image variant.
 */
package com.obleno.core.notification

import android.app.PendingIntent
import android.content.Context
import obleno.core.NotificationHelper

class NotificationShower(
  private val callback: NotificationHelper,
  private val context: Context,
  private val title: String,
  private val text: String,
  private val dismissible: Boolean?,
  private val contentIntent: PendingIntent?
) {

  fun show() {
    callback.postNotification(context, title, text, null, dismissible, contentIntent)
  }
}
