/*
 * WorkManager worker that reads a source URL and a destination from its input Data, then runs
 * PodcastDownloadJob on Dispatchers.IO and returns whatever Result that job's download yields.
 */
package com.ad.core.podcast.internal

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.obleno.core.audio.PodcastDownloadJob

class DownloadWorker(appContext: Context, workerParameters: WorkerParameters): CoroutineWorker(appContext, workerParameters) {
    /**
     * Keys and values shared with callers through the worker's Data; STATUS_ERROR and ERROR are
     * both the string "error".
     */
    companion object {
        const val FROM_URL = "from"
        const val TO_FILE = "to"
        const val STATUS = "status"
        const val STATUS_FINISH = "finish"
        const val STATUS_CANCEL = "cancel"
        const val STATUS_SUCCESS = "success"
        const val STATUS_ERROR = "error"
        const val ERROR = "error"
        const val FILE_LENGTH = "fileLength"
        const val DOWNLOADED = "total"
        const val TAG = "DownloadWorker"
    }

    override suspend fun doWork(): Result {
        // Both keys are required, and if either is absent the work fails before any download
        // starts.
        val from = inputData.getString(FROM_URL) ?: return Result.failure()
        val to = inputData.getString(TO_FILE) ?: return Result.failure()

        return withContext(Dispatchers.IO) {
            PodcastDownloadJob(from, this@DownloadWorker, to).download()
        }
    }

}
