/*
 * Posts a notification with a picture loaded from imageUrl: invoke starts a main-dispatcher
 * coroutine in the given scope, downloads and decodes the image on the IO dispatcher, then passes
 * the bitmap to the helper on the main thread.
 */
package com.obleno.core.notification

import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obleno.core.NotificationHelper

class NotificationLauncher(
  private val callback: NotificationHelper,
  private val context: Context,
  private val title: String,
  private val text: String,
  private val dismissible: Boolean?,
  private val contentIntent: PendingIntent?,
  private val imageUrl: String
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // launch returns at once, so invoke never waits for the download or the post.
    scope.launch(Dispatchers.Main) {
      // Download and decode the image off the main thread
      val bitmap = withContext(Dispatchers.IO) {
        URL(imageUrl).openConnection().getInputStream().use {
          BitmapFactory.decodeStream(it)
        }
      }
      callback.postNotification(context, title, text, bitmap, dismissible, contentIntent)
    }
  }
}
