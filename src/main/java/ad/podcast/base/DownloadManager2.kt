/*
 * Runs podcast file downloads as WorkManager jobs, and stops or deletes them by their destination
 * path. startDownloadFile sends the worker a source URL and a sibling ".part" target, and enqueues
 * unique work keyed by the destination string. It then attaches a DownloadProgressObserver, which
 * reads this object's listener list on each update and relays progress and the final outcome.
 * stopDownloadFile and deleteDownloadFile cancel by the same key, so they need the exact Uri
 * string that was passed as "to".
 */
package ad.podcast.base

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import raltetor.AdLogger
import download.DownloadInfo
import com.ad.core.podcast.DownloadListener
import com.ad.core.podcast.DownloadCondition
import com.ad.core.podcast.DownloadState
import com.ad.core.podcast.PodcastPlayer
import com.ad.core.podcast.internal.DownloadWorker
import com.obleno.common.log.LogType
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class DownloadManager2(
    var context: Context,
    podcastManager: PodcastPlayer,
    var conditions: Set<DownloadCondition>?
) {

    companion object {
        const val TAG = "AdPodcastDownloadManager"
    }

    internal val adPodcastManager: PodcastPlayer = podcastManager

    /** Listeners that are notified about the download progress. */
    internal val listenerList: CopyOnWriteArrayList<DownloadListener> =
        CopyOnWriteArrayList<DownloadListener>()

    /**
     * addIfAbsent ignores a listener that is already registered, so each listener gets one
     * callback per event.
     */
    fun addListener(listener: DownloadListener) {
        listenerList.addIfAbsent(listener)
    }

    /**
     * Only the listener list is cleared; queued work and observers that are already attached keep
     * running.
     */
    fun cleanup() {
        listenerList.clear()
    }

    /**
     * The Uri's string form is used directly as a file path, so "/data/ep1.mp3" removes
     * "/data/ep1.mp3.part" and "/data/ep1.mp3", whichever exist.
     */
    fun deleteDownloadFile(location: Uri) {
        AdLogger.log(LogType.i, "Download manager:", "Delete: $location")
        WorkManager.getInstance(context).cancelUniqueWork(location.toString())

        val partFile = File("$location.part")
        AdLogger.log(LogType.i, "Remove", "$partFile")
        if (partFile.exists()) {
            partFile.delete()
        }

        val normalFile = File("$location")
        AdLogger.log(LogType.i, "Remove", "$normalFile")
        if (normalFile.exists()) {
            normalFile.delete()
        }
    }

    fun removeListener(listener: DownloadListener) {
        listenerList.remove(listener)
    }

    fun startDownloadFile(
        url: Uri,
        decoratedUrl: Uri,
        to: Uri,
        completion: (Boolean) -> Unit
    ) {
        // configure the data we want to pass to DownloadWorker
        val partUrl = to.toString()
        // The worker downloads from decoratedUrl, while the plain url is kept only for
        // DownloadInfo and MIME detection.
        val inputData = Data.Builder()
            .putString("from", decoratedUrl.toString())
            .putString("to", "$partUrl.part")
            .build()

        // Constraints for the WorkRequest
        val constraints = Constraints.Builder().apply {
            // CONNECTED is the baseline network rule, and the NOT_ROAMING condition below replaces
            // it.
            setRequiredNetworkType(NetworkType.CONNECTED)
            // When conditions is null, the battery, charging and storage constraints stay at the
            // builder defaults.
            conditions?.let {
                setRequiresBatteryNotLow(it.contains(DownloadCondition.BatteryNotLow))
                setRequiresCharging(it.contains(DownloadCondition.OnlyWhenCharging))
                setRequiresStorageNotLow(it.contains(DownloadCondition.StorageNotLow))
                // override network type
                if (it.contains(DownloadCondition.NotRoaming)) {
                    setRequiredNetworkType(NetworkType.NOT_ROAMING)
                }
            }
        }.build()

        // Set up work request for our download worker
        val workRequest =
            OneTimeWorkRequest.Builder(DownloadWorker::class.java).setConstraints(constraints)
                .setInitialDelay(0, TimeUnit.SECONDS).setInputData(inputData).build()

        // determine the mime type of the file to download
        val contentType = if (url.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(url)
        } else {
            // Other schemes use the file extension, e.g. ".../ep1.mp3" gives "mp3" and then
            // "audio/mpeg"; an unknown extension gives "unknown".
            val extension = MimeTypeMap.getFileExtensionFromUrl(url.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        } ?: "unknown"
        // expectedContentLength starts at 0 and is filled in by the observer from the worker's
        // progress data.
        val downloadInfo = DownloadInfo(
            url = url,
            mimeType = contentType,
            expectedContentLength = 0,
            state = DownloadState.downloading,
            localPath = to
        )

        // start the worker
        WorkManager.getInstance(context).enqueueUniqueWork(
            partUrl,
            ExistingWorkPolicy.REPLACE,
            workRequest
        )

        // observe work request
        val workInfo = WorkManager.getInstance(context).getWorkInfoByIdLiveData(workRequest.id)
        // The work is enqueued with REPLACE under the destination string, so starting the same
        // destination again cancels the earlier request, and that request's observer then reports
        // CANCELLED. observeForever is not tied to a lifecycle; the observer removes itself once
        // the work finishes.
        workInfo.observeForever(
            DownloadProgressObserver(
                downloadInfo, this, completion, partUrl, workInfo
            )
        )
    }

    /**
     * This only cancels the work; unlike deleteDownloadFile, it leaves any ".part" file on disk.
     */
    fun stopDownloadFile(location: Uri) {
        AdLogger.log(LogType.i, "Download manager:", "Stop: $location")
        WorkManager.getInstance(context).cancelUniqueWork(location.toString())
    }
}
