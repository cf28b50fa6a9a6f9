/*
 * Downloads an image into the public Downloads folder through DownloadManager and hands completion
 * to a DownloadCompleteReceiver, which matches broadcasts against downloadReference. start()
 * registers that receiver first, enqueues the request and reports STARTED; the finish is reported
 * later by the receiver. When params are missing, the context is null or a step throws, ERROR plus
 * the finish are reported at once, after the receiver is removed where one was registered.
 */
package app.action

import lorveno.AdSdk
import android.app.DownloadManager
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.DownloadImageParams
import com.obleno.interactivead.o.InteractiveTrackingKey
import java.lang.ref.WeakReference

//Action for Download image
class DownloadImageAction(override val actionTypeData: ActionTypeData) : InteractiveAction {
    override var listener: WeakReference<ActionListener>? = null
    /**
     * Assigned in start() before downloadReference is set, so the receiver, which reads it only
     * after matching that reference, sees it initialized.
     */
    lateinit var downloadManager: DownloadManager
    var downloadReference: Long? = null

    private val completionReceiver = DownloadCompleteReceiver(this)

    private fun reportError() {
        listener?.get()?.actionTrackEvent(this, InteractiveTrackingKey.ERROR)
        listener?.get()?.logActionDidFinish(this)
    }

    override fun start() {
        try {
            val params = actionTypeData.params as? DownloadImageParams
            AdSdk.applicationContext?.let { context ->
                ContextCompat.registerReceiver(
                    context,
                    completionReceiver,
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                    ContextCompat.RECEIVER_EXPORTED
                )
                params?.let {
                    val imageUri = Uri.parse(it.imageUrl)
                    val imageLastSegment = imageUri.lastPathSegment.orEmpty()
                    // Example: an imageUrl ending in "/img/cat.png" gives the file name
                    // "cat.png_imageFile"; with no path segment it becomes "_imageFile".
                    val imageFileName = "${imageLastSegment}_imageFile"
                    downloadManager =
                        context.getSystemService(DownloadManager::class.java)
                    val imageTitle = it.imageTitle
                    val imageDescription = it.imageDescription
                    val imageRequest = DownloadManager.Request(imageUri)
                    imageRequest.apply {
                        // Media scanning and Downloads-UI visibility are only set below Android Q.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            allowScanningByMediaScanner()
                            setVisibleInDownloadsUi(true)
                        }
                        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, imageFileName)
                        setTitle(imageTitle)
                        setDescription(imageDescription)
                    }

                    // The returned id is what the receiver compares against each broadcast's
                    // download id.
                    downloadReference = downloadManager.enqueue(imageRequest)
                    listener?.get()?.actionTrackEvent(this, InteractiveTrackingKey.STARTED)
                    return
                }
                // Null params mean no download will complete, so the receiver is removed before
                // reporting the error.
                context.unregisterReceiver(completionReceiver)
            }
            reportError()
        } catch (exception: Exception) {
            try {
                // unregisterReceiver throws IllegalArgumentException when the receiver was never
                // registered, such as when registration itself failed; that case is ignored.
                AdSdk.applicationContext?.unregisterReceiver(completionReceiver)
            } catch (notRegistered: IllegalArgumentException) {
            }
            reportError()
        }
    }

}
