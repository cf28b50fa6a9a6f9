/*
 * Opens a pass file from DownloadPassParams with an ACTION_VIEW intent when an installed app can
 * handle its URL and MIME type, unless the listener chooses to present it itself; either way
 * PRESENTED is reported. With no handler it reports FALLBACK and downloads fallbackImageUrl
 * through a new DownloadImageAction sharing this listener, or otherwise reports ERROR. The finally
 * block reports this action's finish on every path, including the early returns.
 */
package app.action

import lorveno.AdSdk
import android.content.Intent
import android.net.Uri
import com.obleno.interactivead.internal.action.Action
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.DownloadImageParams
import com.obleno.interactivead.internal.model.DownloadPassParams
import com.obleno.interactivead.o.InteractiveTrackingKey
import java.lang.ref.WeakReference

//Action for passkit file
class DownloadPassAction(override val actionTypeData: ActionTypeData) : InteractiveAction {
    override var listener: WeakReference<ActionListener>? = null

    /**
     * Only tracks ERROR; the finish comes from the finally block in start().
     */
    private fun reportError() {
        listener?.get()?.actionTrackEvent(this, InteractiveTrackingKey.ERROR)
    }

    override fun start() {
        try {
            val params = actionTypeData.params as? DownloadPassParams
            AdSdk.applicationContext?.let { context ->
                params?.let {
                    val intent = Intent().apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        action = Intent.ACTION_VIEW
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        val fileUrl = it.passFileUrl
                        val fileTypeUrl = it.passMimeType
                        if (fileUrl == null || fileTypeUrl == null) {
                            reportError()
                            // Returns from start() itself, since apply is inline, and the finally
                            // block still runs.
                            return
                        }
                        setDataAndType(Uri.parse(fileUrl), fileTypeUrl)
                    }
                    // resolveActivity returns null when no activity can handle this URL and MIME
                    // type pair.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        val shouldPresentCoupon = listener?.get()
                            ?.shouldOverrideCouponPresenting(Uri.parse(params.passFileUrl))
                            ?: false
                        // A true answer from shouldOverrideCouponPresenting means the listener
                        // presents the pass, so no activity is started here.
                        if (!shouldPresentCoupon) {
                            context.startActivity(intent)
                        }
                        listener?.get()
                            ?.actionTrackEvent(this, InteractiveTrackingKey.PRESENTED)
                    } else if (it.fallbackImageUrl != null) {
                        listener?.get()?.actionTrackEvent(this, InteractiveTrackingKey.FALLBACK)
                        startFallbackDownload(it)
                    } else {
                        reportError()
                    }
                    return
                }
            }
            reportError()
        } finally {
            listener?.get()?.logActionDidFinish(this)
        }
    }

    /**
     * The child action is its own instance, so its STARTED, ERROR and finish reach the shared
     * listener under that instance, separately from this action's finish.
     */
    private fun startFallbackDownload(param: DownloadPassParams) {
        val downloadImageData = ActionTypeData(
            Action.ActionId.DOWNLOAD_IMAGE_FILE,
            DownloadImageParams(param.fallbackImageUrl),
            actionTypeData.notifications,
            actionTypeData.trackingEvents
        )
        val downloadImageAct = DownloadImageAction(downloadImageData).apply {
            listener = this@DownloadPassAction.listener
        }
        downloadImageAct.start()
    }


}
