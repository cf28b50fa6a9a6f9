package app.datacollector.sensing

import androidx.annotation.VisibleForTesting
import com.ad.core.AdvertisementSettings
import com.ad.core.utils.phone.FetchResult
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.datacollector.config.ConfigProfile
import com.obleno.datacollector.payload.ProfileEndpointAdapterProvider
import com.obleno.datacollector.payload.ProfilePayloadBuilder
import obleno.core.HttpRequest
import datacollector.DataCollectorModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builds and posts the profile payload to baseURL + "profile", reporting start, finish or error to
 * DataCollectorModule under the "profile" tag.
 */
internal class ProfileUploader(
    val baseURL: String,
    val zcConfigProfile: ConfigProfile,
    val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    internal val profileModelJsonAdapter by lazy { ProfileEndpointAdapterProvider() }

    /**
     * Makes the profile call asynchronously. It handles launching a co-routine on the given
     * [coroutineDispatcher], sets up the exception handling and builds the headers and body.
     */
    fun makeCall() {
        makeProfileCall()
    }

    internal suspend fun makeProfileCallSuspendable() {
        var urlString = baseURL
        // A blank base URL is logged as a malformed URL and nothing is sent; this check runs
        // before the enabled check, so it is logged even when profile is disabled.
        if (urlString.isBlank()) {
            DataCollectorModule.analyticsLogError(
                SDKError.SDKErrorCode.MALFORMED_URL,
                "profile"
            )
            return
        }

        // A disabled profile config returns silently, with no start or error event logged.
        if (!zcConfigProfile.enabled) {
            return
        }

        DataCollectorModule.analyticsLogStart("profile")

        if (urlString.isNotEmpty() && urlString.last() != '/') {
            urlString += "/"
        }
        val advertisingSettings = AdvertisementSettings.getAdvertisingSettingsSuspendable()
        // The first element tells whether the payload built correctly; if false, no request is
        // made and a serialization error is logged instead.
        val (valid, headers, body) =
        // Shouldn't run in mainThread
            constructHeadersAndBodyTask(advertisingSettings.id, advertisingSettings.isLimitedAdTracking)
        if (valid) {
            val url = urlString + "profile"
            val httpRequest: HttpRequest =
                HttpRequest(
                    urlString = url,
                    httpMethod = Utils.HttpMethodEnum.POST,
                    headers = headers,
                    body = body,
                    60000
                )

            when (val result = httpRequest.executeSuspendingCall(coroutineDispatcher)) {
                is FetchResult.Success -> {
                    DataCollectorModule.analyticsLogFinish("profile")
                }

                else -> {
                    // Failures not carrying an SDKError are logged with a null error code rather
                    // than dropped.
                    val requestError = result.failure as? SDKError
                    DataCollectorModule.analyticsLogError(
                        requestError?.sdkErrorCode,
                        "profile"
                    )
                }
            }
        } else {
            DataCollectorModule.analyticsLogError(
                SDKError.SDKErrorCode.BAD_DATA_AFTER_SERIALIZATION,
                "profile"
            )
        }
    }

    @VisibleForTesting
    internal fun makeProfileCall() {
        // The empty handler swallows any exception thrown in the launched coroutine, so a failed
        // call never crashes the process and is not reported beyond what the suspend function
        // logs.
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
        // A fresh scope per call with a SupervisorJob means each call runs independently and is
        // never cancelled by cleanup().
        val coroutineScope = CoroutineScope(SupervisorJob() + coroutineDispatcher + exceptionHandler)
        coroutineScope.launch {
            makeProfileCallSuspendable()
        }
    }

    @VisibleForTesting
    internal suspend fun constructHeadersAndBodyTask(
        advertisingID: String?,
        isLimitedAdTracking: Boolean
    ): Triple<Boolean, Map<String, String>, ByteArray> = withContext(coroutineDispatcher) {
        ProfilePayloadBuilder(
            advertisingID,
            isLimitedAdTracking,
            this@ProfileUploader
        ).build()
    }

    fun cleanup() {}

    companion object
}
