package app.datacollector.sensing

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.annotation.VisibleForTesting
import com.ad.core.AdvertisementSettings
import com.ad.core.utils.phone.FetchResult as CallResult
import datacollector.DataCollectorModule as DataCollectorAnalytics
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.datacollector.config.ConfigDynamic
import com.obleno.datacollector.internal.model.DynamicModel
import com.obleno.datacollector.internal.model.SensorDataModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.ArrayList
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.Triple
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obleno.core.HttpRequest

// Collects IMU data on a schedule. Every X seconds (cycleInterval) starts a window,
// collects sensors for collectDuration seconds, then stops. Only one window at a time.
class SensorDataBuffer(
    val baseURL: String,
    val zcConfigDynamic: ConfigDynamic,
    context: Context?,
    val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    // Single thread - drives the cycle timing and stop timers
    private var executor: ScheduledThreadPoolExecutor? = null
    private var cycleFuture: ScheduledFuture<*>? = null
    private var stopFuture: ScheduledFuture<*>? = null

    // True = sensors are currently on
    @VisibleForTesting
    internal var isActivelyCollecting: Boolean = false
        private set

    // Wall-clock time when this collection window started; sent with the window's data.
    private var collectorStartEpoch: Long? = null

    private val dynamicModelJsonAdapter by lazy {
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(DynamicModel::class.java)
    }

    private val mSensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    private val accelerometer = mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private val gyroscope = mSensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
    internal val accDataList = ArrayList<SensorDataModel>()
    internal val gyroDataList = ArrayList<SensorDataModel>()
    private val accListener = AccelerometerDataListener(this)
    private val gyroListener = GyroscopeDataListener(this)

    // Turn sensors on or off. True = subscribe to both sensors at the configured Hz.
    // False = unsubscribe, ship whatever is in the buffer as a payload, clear the buffer.
    // Idempotent - calling twice in the same direction is a no-op.
    private fun setActive(active: Boolean) {
        // Repeated calls in the same direction return here, so a second stop never re-sends or
        // re-clears and a second start never registers the listeners twice.
        if (active == isActivelyCollecting) return
        isActivelyCollecting = active

        if (!active) {
            mSensorManager?.unregisterListener(accListener)
            mSensorManager?.unregisterListener(gyroListener)
            // The window is shipped before its start stamp is cleared. The clear below drops only
            // samples that arrived after sendData took its copy.
            collectorStartEpoch?.let { sendData(it) }
            collectorStartEpoch = null
            synchronized(this) {
                accDataList.clear()
                gyroDataList.clear()
            }
        } else {
            if (!zcConfigDynamic.enabled) {
                // The flag was already set above, so it is reset here to leave the buffer marked
                // idle when the config is disabled.
                isActivelyCollecting = false
                return
            }
            if (zcConfigDynamic.accelerometer.frequency != 0) {
                // Turns Hz into the sampling period in microseconds that registerListener expects.
                // For example, 50 Hz gives 20000 µs. A frequency of zero is skipped to avoid
                // dividing by zero.
                val microseconds = 1000000 / zcConfigDynamic.accelerometer.frequency
                mSensorManager?.registerListener(accListener, accelerometer, microseconds)
            }
            if (zcConfigDynamic.gyroscope.frequency != 0) {
                val microseconds = 1000000 / zcConfigDynamic.gyroscope.frequency
                mSensorManager?.registerListener(gyroListener, gyroscope, microseconds)
            }
        }
    }

    // Start (or restart) the repeating cycle.
    private fun scheduleCycle() {
        if (!zcConfigDynamic.enabled) return
        // When collection is disabled or both sensors are off, no cycle is scheduled at all.
        if (zcConfigDynamic.accelerometer.frequency == 0 && zcConfigDynamic.gyroscope.frequency == 0) return

        // The earlier cycle is cancelled first so that a restart never leaves two cycles running.
        cycleFuture?.cancel(false)
        // The first window starts at once, then one starts every cycleInterval seconds; 30 gives
        // 30000 ms. With no executor nothing is scheduled. A period of 0 or less makes
        // scheduleAtFixedRate throw IllegalArgumentException.
        cycleFuture = executor?.scheduleAtFixedRate(
            { startCollectionWindow() },
            0,
            (zcConfigDynamic.cycleInterval * 1000).toLong(),
            TimeUnit.MILLISECONDS
        )
    }

    // Stops collection and shuts down the executor.
    fun cleanup() {
        // Both timers are cancelled first so that no window starts and no stop fires while the
        // last window is shipped.
        cycleFuture?.cancel(false)
        cycleFuture = null
        stopFuture?.cancel(false)
        stopFuture = null
        synchronized(this) {
            setActive(false)
        }
        executor?.shutdown()
        executor = null
    }

    // Serialize the payload and build the headers on the coroutine dispatcher.
    // Returns: Triple(success, headers, body)
    @VisibleForTesting
    internal suspend fun constructHeadersAndBodyTask(
        advertisingId: String,
        limitAdTracking: Boolean,
        timestamp: Long,
        accDataList: List<SensorDataModel>,
        gyroDataList: List<SensorDataModel>
    ): Triple<Boolean, Map<String, String>, ByteArray> {

        return withContext(coroutineDispatcher) {
            val headers = mapOf("Content-Type" to "application/json")
            try {
                val dynamicModel = DynamicModel(
                    advertisingId,
                    limitAdTracking,
                    timestamp,
                    accDataList,
                    gyroDataList
                )
                // Any serialization failure returns false with an empty body. The headers are
                // returned either way.
                Triple(true, headers, dynamicModelJsonAdapter.toJson(dynamicModel).toByteArray())
            } catch (e: Exception) {
                Triple(false, headers, ByteArray(0))
            }
        }
    }

    @VisibleForTesting
    internal fun makeDynamicCall(
        timestamp: Long,
        accDataList: List<SensorDataModel>,
        gyroDataList: List<SensorDataModel>
    ) {
        // Send on a supervised scope so a failed call does not propagate
        CoroutineScope(SupervisorJob() + coroutineDispatcher + CoroutineExceptionHandler {
                _, _ ->
        }).launch {
            makeDynamicCallSuspendable(timestamp, accDataList, gyroDataList)
        }
    }

    // Posts the collected data to "<baseURL>/dynamic" and logs the outcome.
    private suspend fun makeDynamicCallSuspendable(
        timestamp: Long,
        accDataList: List<SensorDataModel>,
        gyroDataList: List<SensorDataModel>
    ) {
        if (baseURL.isBlank()) {
            DataCollectorAnalytics.analyticsLogError(SDKError.SDKErrorCode.MALFORMED_URL, "dynamic")
            return
        }
        // A disabled config sends nothing, even for data already collected.
        if (!zcConfigDynamic.enabled) return

        DataCollectorAnalytics.analyticsLogStart("dynamic")

        var url = baseURL
        // Adds a trailing slash so that both "a/b" and "a/b/" post to "a/b/dynamic".
        if (url.isNotEmpty() && url.last() != '/') {
            url = "$url/"
        }

        val advertisingSettings = AdvertisementSettings.getAdvertisingSettingsSuspendable()
        val (success, headers, body) = constructHeadersAndBodyTask(
            advertisingSettings.id,
            advertisingSettings.isLimitedAdTracking,
            timestamp,
            accDataList,
            gyroDataList
        )
        if (!success) {
            DataCollectorAnalytics.analyticsLogError(SDKError.SDKErrorCode.BAD_DATA_AFTER_SERIALIZATION, "dynamic")
            return
        }

        val request = HttpRequest(url + "dynamic", Utils.HttpMethodEnum.POST, headers, body, 60000)
        val result = request.executeSuspendingCall(coroutineDispatcher)
        if (result is CallResult.Success) {
            DataCollectorAnalytics.analyticsLogFinish("dynamic")
        } else {
            // A failure that is not an SDKError is logged with a null code.
            val error = result.failure as? SDKError
            DataCollectorAnalytics.analyticsLogError(error?.sdkErrorCode, "dynamic")
        }
    }

    @VisibleForTesting
    internal fun sendData(timestamp: Long) {
        var accDataListCopy: List<SensorDataModel>
        var gyroDataListCopy: List<SensorDataModel>

        // Copy and clear happen under one lock, and the request is made outside it. This keeps the
        // network call from holding the lock.
        synchronized(this) {
            accDataListCopy = accDataList.toList()
            gyroDataListCopy = gyroDataList.toList()

            accDataList.clear()
            gyroDataList.clear()
        }

        // Ensure the data lists aren't empty
        if (accDataListCopy.isNotEmpty() || gyroDataListCopy.isNotEmpty()) {
            makeDynamicCall(timestamp, accDataListCopy, gyroDataListCopy)
        }
    }

    // Start the executor and begin cycling.
    fun startCollecting() {
        // Any previous executor is shut down before it is replaced, so calling this twice does not
        // leave two timing threads.
        executor?.shutdown()
        executor = ScheduledThreadPoolExecutor(1)
        scheduleCycle()
    }

    // Starts a collection cycle
    // Collection of the data will automatically
    //  - Stop after a given duration and serialize
    //  - Restart when cycle resets
    private fun startCollectionWindow() {
        synchronized(this) {
            // Stamp the whole window with the wall-clock time it started
            collectorStartEpoch = Utils.getCurrentTimeMillis()
            setActive(true)
        }

        // There is only one pending stop at a time. If collectDuration is longer than
        // cycleInterval, the next window starts while still active: setActive(true) does nothing,
        // the start stamp is overwritten, and the stop is pushed back. A collectDuration of 10
        // stops after 10000 ms.
        stopFuture?.cancel(false)
        stopFuture = executor?.schedule(
            {
                synchronized(this) {
                    setActive(false)
                }
            },
            (zcConfigDynamic.collectDuration * 1000).toLong(),
            TimeUnit.MILLISECONDS
        )
    }

    companion object
}
