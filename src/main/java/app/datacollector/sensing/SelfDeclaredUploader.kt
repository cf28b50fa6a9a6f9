package app.datacollector.sensing

import androidx.annotation.VisibleForTesting
import com.ad.core.utils.phone.FetchResult
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.datacollector.config.ConfigSelfDeclared
import com.obleno.datacollector.payload.SelfDeclaredAdapterProvider
import com.obleno.datacollector.payload.SelfDeclaredPayloadBuilder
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
 * Posts a self-declared value to baseURL + "selfDeclared", logging start, finish or error under
 * the "selfDeclared" tag.
 */
internal class SelfDeclaredUploader(
    internal val baseURL: String,
    internal val zcConfigSelfDeclared: ConfigSelfDeclared,
    internal val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default) {
    internal val selfDeclaredModelJsonAdapter by lazy { SelfDeclaredAdapterProvider() }

    /**
     * Makes the self-declared call asynchronously. It handles launching a co-routine on the given
     * [coroutineDispatcher], sets up the exception handling and builds the headers and body.
     */
    fun makeCall(selfDeclaredUrlString: String, value: String? , useCache: Boolean) {
        makeSelfDeclaredCall(selfDeclaredUrlString, value, useCache)
    }

    internal suspend fun makeSelfDeclaredCallSuspendable(selfDeclaredUrlString: String?, value: String? , useCache: Boolean) {
        var urlString = baseURL
        // A blank base URL is logged as malformed before the enabled check; a disabled config
        // returns without logging anything.
        if (urlString.isBlank()){
            DataCollectorModule.analyticsLogError(
                SDKError.SDKErrorCode.MALFORMED_URL,
                "selfDeclared"
            )
            return
        }
        if (!zcConfigSelfDeclared.enabled)
        {
            return
        }
        DataCollectorModule.analyticsLogStart("selfDeclared")
        if (urlString.isNotEmpty() && urlString.last() != '/') {
            urlString += "/"
        }
        val (valid, headers, body) =
        // Shouldn't run in mainThread
            constructHeadersAndBodyTask(value, useCache, selfDeclaredUrlString)
        if (valid) {
            val url = urlString + "selfDeclared"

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
                    DataCollectorModule.analyticsLogFinish("selfDeclared")
                }

                else -> {
                    // A failure that is not an SDKError is still logged, with a null error code.
                    val requestError = result.failure as? SDKError
                    DataCollectorModule.analyticsLogError(
                        requestError?.sdkErrorCode,
                        "selfDeclared"
                    )
                }
            }
        } else {
            DataCollectorModule.analyticsLogError(
                SDKError.SDKErrorCode.BAD_DATA_AFTER_SERIALIZATION,
                "selfDeclared"
            )
        }
    }

    /**
     * Launches the self-declared call in a new coroutine scope on [coroutineDispatcher].
     */
    @VisibleForTesting
    internal fun makeSelfDeclaredCall(selfDeclaredUrlString: String , value: String? , useCache: Boolean) {
        // Exceptions in the launched coroutine are swallowed by this empty handler; each call gets
        // its own supervisor scope, so one failure never affects another call.
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
        val coroutineScope = CoroutineScope(SupervisorJob() + coroutineDispatcher + exceptionHandler)
        coroutineScope.launch {
            makeSelfDeclaredCallSuspendable(selfDeclaredUrlString, value, useCache)
        }
    }

    /**
     * Constructs all the headers to be sent along with the request.
     */
    @VisibleForTesting
    internal suspend fun constructHeadersAndBodyTask(key: String?, useCache: Boolean, value : String?): Triple<Boolean, Map<String, String>, ByteArray> =
        withContext(coroutineDispatcher) {
            // Runs on coroutineDispatcher; the builder receives key before value, in the reverse
            // order of this function's parameters.
            SelfDeclaredPayloadBuilder(
                this@SelfDeclaredUploader,
                key,
                value,
                useCache
            ).build()
        }
    fun cleanup() {}

    companion object
}
