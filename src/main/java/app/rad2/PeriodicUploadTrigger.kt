package app.rad2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PeriodicUploadTrigger: Runnable {
    /**
     * Reposts itself before starting the upload, so the period holds even while an upload is still
     * running.
     */
    override fun run() {
        RadScheduler.handler.postDelayed(this,
            RadScheduler.periodSeconds * 1000L
        )
        CoroutineScope(Dispatchers.IO).launch {
            runPeriodicUpload()
        }
    }

}
