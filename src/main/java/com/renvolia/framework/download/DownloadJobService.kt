package com.renvolia.framework.download

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent

/**
 * Job service the downloads run in when started as a job (API 34+ user-initiated transfer): the
 * job's notification is attached to [params], and the job is finished once a download ends.
 */
class DownloadJobService : JobService() {

    var params: JobParameters? = null

    override fun onStartJob(params: JobParameters?): Boolean {
        this.params = params
        DownloadManager.onServiceStarted(this)
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean = false

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.takeIf { it.hasExtra("request_id") }?.let { DownloadManager.cancel(it.getIntExtra("request_id", 0)) }
        return START_NOT_STICKY
    }

    fun finishJob() {
        params?.let { jobFinished(it, false) }
    }
}
