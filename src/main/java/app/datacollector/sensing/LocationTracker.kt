package app.datacollector.sensing

import android.Manifest
import android.content.Context
import android.location.Location
import android.os.Looper
import com.ad.core.AdvertisementSettings
import com.ad.core.utils.phone.FetchResult
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.core.zc.model.ZCConfigLocation
import com.obleno.datacollector.config.ConfigTracking
import com.obleno.datacollector.internal.model.TrackingEndpointModel
import com.obleno.datacollector.payload.TrackingCallRunner
import com.obleno.datacollector.payload.TrackingPayloadBuilder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import datacollector.DataCollectorModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obleno.core.HttpRequest
import permission.PermissionChecker

/**
 * Follows the device's location through the fused location provider and posts each update to
 * baseURL + "tracking", logging start, finish or error under the "tracking" tag.
 */
class LocationTracker(
    val baseURL: String,
    val zcConfigLocation: ZCConfigLocation,
    val zcConfigTracking: ConfigTracking,
    val updateIntervalMillis: Long,
    val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    internal val trackingModelJsonAdapter by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(TrackingEndpointModel::class.java) }

    private var locationCallback: LocationUpdateCallback? = null

    /** Asks for location updates when location is enabled and a location permission is granted. */
    fun startTracking(context: Context) {
        if (!zcConfigLocation.enabled || !zcConfigTracking.enabled) return
        if (!PermissionChecker.checkIfAnyLocationPermissionIsGranted(context)) return
        val callback = LocationUpdateCallback(this)
        locationCallback = callback
        try {
            LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(
                LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, updateIntervalMillis).build(),
                callback,
                Looper.getMainLooper()
            )
        } catch (e: SecurityException) {
            locationCallback = null
        }
    }

    fun cleanup(context: Context) {
        locationCallback?.let { LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(it) }
        locationCallback = null
    }

    fun makeTrackingCall(location: Location?) {
        CoroutineScope(SupervisorJob() + coroutineDispatcher + CoroutineExceptionHandler { _, _ -> }).launch {
            TrackingCallRunner(this@LocationTracker, location).run()
        }
    }

    internal suspend fun makeTrackingCallSuspendable(location: Location?) {
        var urlString = baseURL
        if (urlString.isBlank()) {
            DataCollectorModule.analyticsLogError(SDKError.SDKErrorCode.MALFORMED_URL, "tracking")
            return
        }
        if (!zcConfigTracking.enabled) return
        DataCollectorModule.analyticsLogStart("tracking")
        if (urlString.last() != '/') urlString += "/"
        val advertisingSettings = AdvertisementSettings.getAdvertisingSettingsSuspendable()
        val (valid, headers, body) = withContext(coroutineDispatcher) {
            TrackingPayloadBuilder(advertisingSettings.id, advertisingSettings.isLimitedAdTracking, location, this@LocationTracker).build()
        }
        if (!valid) {
            DataCollectorModule.analyticsLogError(SDKError.SDKErrorCode.BAD_DATA_AFTER_SERIALIZATION, "tracking")
            return
        }
        val result = HttpRequest(urlString + "tracking", Utils.HttpMethodEnum.POST, headers, body, 60000)
            .executeSuspendingCall(coroutineDispatcher)
        if (result is FetchResult.Success) {
            DataCollectorModule.analyticsLogFinish("tracking")
        } else {
            DataCollectorModule.analyticsLogError((result.failure as? SDKError)?.sdkErrorCode, "tracking")
        }
    }
}
