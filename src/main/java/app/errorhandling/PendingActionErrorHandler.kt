/*
 * Turns an uncaught coroutine failure into a notification. Placed in a coroutine context under the
 * given key, it keeps a session, context, title, message, compat flag and tap intent, and when a
 * coroutine fails it passes them to NotificationPushHandler.
 */
package app.errorhandling

import android.app.PendingIntent
import android.content.Context
import com.obleno.core.notification.NotificationPushHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obleno.core.NotificationHelper as NotificationData

class PendingActionErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val session: NotificationData,
    private val appContext: Context,
    private val action: String,
    private val data: String,
    private val enabled: Boolean?,
    private val pendingIntent: PendingIntent?,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A new scope on Dispatchers.Main moves the notification call onto the main thread,
        // because handleException runs on the failing coroutine's thread. The new scope is not
        // tied to the failed job.
        CoroutineScope(Dispatchers.Main).launch {
            NotificationPushHandler.showBasicRichNotification(
                session = session,
                applicationContext = appContext,
                title = action,
                message = data,
                isCompat = enabled,
                pendingIntent = pendingIntent
            )
        }
    }
}
