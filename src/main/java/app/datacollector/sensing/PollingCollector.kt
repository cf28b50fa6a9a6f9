/*
 * Sends polling POST requests for one ad context, with timing driven by a handler on the main
 * looper. setActive is the switch: turning on posts PollingRunnable after an interval chosen by
 * the collector type, and turning off removes it. cleanup only turns the collector off.
 * makePoolingCall starts a coroutine that checks the base URL and config, builds headers and body
 * on the dispatcher, sends the request, and logs start, finish or error through
 * DataCollectorModule.
 */
package app.datacollector.sensing

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.ad.core.utils.phone.FetchResult
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.log.LogType
import com.obleno.datacollector.config.ConfigPolling
import com.obleno.datacollector.internal.model.ActivityData
import com.obleno.datacollector.payload.CollectorType
import com.obleno.datacollector.payload.ConstructHeadersAndBodyTask
import com.obleno.datacollector.payload.PollingDataJsonAdapterInitializer
import obleno.core.HttpRequest
import raltetor.AdLogger
import datacollector.DataCollectorModule
import z0.ModuleAd
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PollingCollector(val currentAd: ModuleAd?, val advertisingId: String?, val isLimitAdTrackingEnabled: Boolean,
                       val type: CollectorType, val zcConfigPolling: ConfigPolling, val baseURL: String,
                       val getActivityDataCallback: () -> List<ActivityData>,
                       val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default) {

    /**
     * Lets setActive ignore repeated calls that pass the same value.
     */
    private var isActive = false

    internal val poolingDataJsonAdapter by lazy(PollingDataJsonAdapterInitializer)

    private val timeHandler = Handler(Looper.getMainLooper())
    /**
     * One shared instance, so removeCallbacks cancels exactly what setActive posted.
     */
    private val pollingRunnable = PollingRunnable(this)

    fun cleanup() {
        AdLogger.log(LogType.d, "Collector", "polling cleanup")
        setActive(false)
    }

    @VisibleForTesting
    internal suspend fun constructHeadersAndBodyTask(): Triple<Boolean, Map<String, String>, ByteArray> {
        // Serialization runs on coroutineDispatcher, which is Dispatchers.Default unless a test
        // passes another.
        return withContext(coroutineDispatcher) {
            ConstructHeadersAndBodyTask(this@PollingCollector)()
        }
    }

    @VisibleForTesting
    internal fun makePoolingCall() {
        // Each call gets its own scope with a SupervisorJob. The exception handler only logs the
        // exception class, so a failed poll does not reach the caller.
        CoroutineScope(SupervisorJob() + coroutineDispatcher + CoroutineExceptionHandler { _, exception ->
            AdLogger.log(LogType.d, "Polling", "polling failed ${exception.javaClass.canonicalName}")
        }).launch {
            makePoolingCallSuspendable()
        }
    }

    private suspend fun makePoolingCallSuspendable() {
        // This check runs before the enabled check, so a blank URL is reported even when polling
        // is disabled.
        if (baseURL.isBlank()) {
            DataCollectorModule.analyticsLogError(SDKError.SDKErrorCode.MALFORMED_URL, "polling")
            return
        }
        // enabled
        if (!zcConfigPolling.enabled) {
            return
        }

        DataCollectorModule.analyticsLogStart("polling")
        // Adds a slash only when one is missing: base "api/v1" and base "api/v1/" both become
        // "api/v1/polling".
        val url: String = StringBuilder(baseURL).run {
            if (length > 0 && last() != '/')
                append("/")
            append("polling")
            this
        }.toString()

        // headers and body
        val (completed, headers, body) = constructHeadersAndBodyTask()
        // If the build did not complete, the error is logged and no request is sent.
        if (!completed) {
            DataCollectorModule.analyticsLogError(SDKError.SDKErrorCode.BAD_DATA_AFTER_SERIALIZATION, "polling")
            return
        }

        val httpRequest = HttpRequest(url, Utils.HttpMethodEnum.POST, headers, body, 60 * 1000)

        val result = httpRequest.executeSuspendingCall(coroutineDispatcher)

        if (result is FetchResult.Success) {
            DataCollectorModule.analyticsLogFinish("polling")
        } else {

            // A failure that is not an SDKError is logged with a null code.
            val error = (result.failure as? SDKError)?.sdkErrorCode
            DataCollectorModule.analyticsLogError(error, "polling")
        }
    }

    internal fun isActive() = isActive

    internal fun setActive(active: Boolean) {
        if (isActive == active) {
            return
        }
        isActive = active

        // Any queued run is removed before a new one is posted, so switching the collector off and
        // on never leaves two queued.
        timeHandler.removeCallbacks(pollingRunnable)

        if (!active) {
            return
        }

        // Only the two ad-break types post a poll. Any other type is marked active but has nothing
        // scheduled.
        when (type) {
            // Intervals are seconds held as Double, so 2.5 becomes 2500 ms, and any fraction of a
            // millisecond is dropped by toLong.
            CollectorType.OUTSIDE_AD_BREAK -> timeHandler.postDelayed(pollingRunnable, (zcConfigPolling.uploadInterval * 1000.0).toLong())
            CollectorType.INSIDE_AD_BREAK -> timeHandler.postDelayed(pollingRunnable, (zcConfigPolling.adBreakInterval * 1000.0).toLong())
            else -> {
            }
        }
    }
}
