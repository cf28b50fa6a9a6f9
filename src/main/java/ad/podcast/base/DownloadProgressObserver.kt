/*
 * Turns WorkManager updates for one download into DownloadInfo state changes, listener callbacks
 * and one completion result. DownloadManager2 creates one observer per request and hands it the
 * LiveData it observes, so the observer can detach itself. Each update first reads the worker's
 * progress keys "status", "fileLength", "total" and "error", then handles a terminal work state.
 * On success it renames "<localPath>.part" to localPath.
 */
package ad.podcast.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import download.DownloadInfo
import com.ad.core.podcast.DownloadState
import java.io.File

internal class DownloadProgressObserver(
    private val downloadInfo: DownloadInfo,
    private val downloadManager: DownloadManager2,
    private val completion: (Boolean) -> Unit,
    private val localPath: String,
    private val workInfo: LiveData<WorkInfo>
) : Observer<WorkInfo> {
    /**
     * Missing progress values read as 0 and a missing status reads as null, and in that case
     * neither status branch runs.
     */
    override fun onChanged(workInfo: WorkInfo) {
        workInfo?.let { info ->
            val data = info.progress
            val fileLength = data.getLong("fileLength", 0)
            val total = data.getLong("total", 0)
            // status from downloadWorker to check if Error or Progress
            val statusFromWorker = data.getString("status")
            // A worker-reported "error" notifies the listeners but does not call completion;
            // completion comes only from the terminal states below.
            if (statusFromWorker == "error") {
                val error = data.getString("error")
                // Return an error if status is error
                downloadInfo.state = DownloadState.failed
                downloadInfo.expectedContentLength = total
                downloadManager.listenerList.forEach {
                    it.didReceive(downloadManager.adPodcastManager, Error(error), downloadInfo)
                }
            } else if (statusFromWorker == "success") {
                // Else calling progress automatically
                downloadInfo.state = DownloadState.downloading
                // The listeners get total first and then fileLength, while expectedContentLength
                // is set to fileLength; the error branch stores total instead.
                downloadInfo.expectedContentLength = fileLength
                downloadManager.listenerList.forEach {
                    it.didDownload(
                        downloadManager.adPodcastManager,
                        total,
                        fileLength,
                        downloadInfo
                    )
                }
            }

            // The observer detaches at the end of the first call that sees a finished state, so
            // completion runs once per request.
            when (info.state) {
                WorkInfo.State.SUCCEEDED -> {
                    downloadInfo.state = DownloadState.ready
                    val partFile = File("$localPath.part")
                    val regularFile = File(localPath)
                    // The partial file takes the final name before completion and the listeners
                    // run, so they see the file at localPath.
                    partFile.renameTo(regularFile)
                    completion.invoke(true)
                    downloadManager.listenerList.forEach {
                        it.didFinishDownload(
                            downloadManager.adPodcastManager,
                            downloadInfo
                        )
                    }
                }
                // FAILED and CANCELLED both set the state to failed and differ only in the error
                // message, and the ".part" file stays on disk.
                WorkInfo.State.FAILED -> {
                    downloadInfo.state = DownloadState.failed
                    completion.invoke(false)
                    downloadManager.listenerList.forEach {
                        it.didReceive(
                            downloadManager.adPodcastManager,
                            Error("download failed"),
                            downloadInfo
                        )
                    }
                }
                WorkInfo.State.CANCELLED -> {
                    downloadInfo.state = DownloadState.failed
                    completion.invoke(false)
                    downloadManager.listenerList.forEach {
                        it.didReceive(
                            downloadManager.adPodcastManager,
                            Error("download canceled"),
                            downloadInfo
                        )
                    }
                }
                else -> {}
            }

            // Cleanup
            if (info.state.isFinished) {
                // This uses the stored LiveData field; the onChanged parameter shadows it and has
                // the same name.
                this.workInfo.removeObserver(this)
            }
        }
    }
}
