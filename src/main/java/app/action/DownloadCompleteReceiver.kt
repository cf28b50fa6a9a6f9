/*
 * Waits for DownloadManager completion broadcasts and acts only on the one whose id equals the
 * owning DownloadImageAction's downloadReference. For that download it reports DOWNLOADED and
 * opens the file in an image viewer, or reports FAILED when no file Uri is available, then
 * unregisters itself and reports the finish. Broadcasts for other downloads leave it registered.
 */
package app.action

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.obleno.interactivead.o.InteractiveTrackingKey

//Broadcast receiver for ImageDownload
class DownloadCompleteReceiver(private val action: DownloadImageAction) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing intent or extra gives -1.
        val downloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) ?: -1
        val isOwnDownload = action.downloadReference != null && action.downloadReference == downloadId
        try {
            if (isOwnDownload) {
                action.downloadManager.getUriForDownloadedFile(downloadId)?.let { imageFile ->
                    action.listener?.get()?.actionTrackEvent(action, InteractiveTrackingKey.DOWNLOADED)
                    val promptInstall = Intent().apply {
                        // The read grant lets the viewing app open the content Uri handed out by
                        // DownloadManager.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        // Inside apply this sets the intent's action, not the receiver's action
                        // property.
                        action = Intent.ACTION_VIEW
                        setDataAndType(imageFile, "image/*")
                    }
                    context?.startActivity(promptInstall)
                    return
                }
                action.listener?.get()?.actionTrackEvent(action, InteractiveTrackingKey.FAILED)
            }
        } catch (e: Exception) {
            println("exception download image $e")
        } finally {
            // Runs after the return above; only this action's download ends the receiver.
            if (isOwnDownload) {
                context?.unregisterReceiver(this)
                action.listener?.get()?.logActionDidFinish(action)
            }
        }
    }

}
