package app.rad2

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * The RAD upload worker's settings while RAD is enabled: the application context and the ZC
 * config's worker settings (setup), dropped with any upload work pending on its handler (cleanup).
 */
object RadWorkScheduler {
    var applicationContext: Context? = null
        private set
    var workerConfig: Map<String, Any> = emptyMap()
        private set
    val handler = Handler(Looper.getMainLooper())

    fun setup(context: Context, workerConfig: Map<String, Any>) {
        applicationContext = context.applicationContext
        this.workerConfig = workerConfig
    }

    fun cleanup() {
        handler.removeCallbacksAndMessages(null)
        applicationContext = null
        workerConfig = emptyMap()
    }

}
