package com.ad.core.utils.phone

import raltetor.AdLogger
import obleno.core.HttpRequest
import com.obleno.common.SDKError
import com.obleno.common.SDKError.SDKErrorCode
import com.obleno.common.exceptions.Not2xxHTTPStatusCodeException
import com.obleno.common.log.LogType
import java.io.IOException
import java.io.InterruptedIOException
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Fetches data asynchronously using a Coroutine.
 *
 * Runs the fetch on [Dispatchers.IO], handles errors, and delivers the result via [callback].
 *
 * @param request The HTTP request configuration
 * @param callback Optional callback to handle the result
 * @see synchronousFetch for blocking version
 */
suspend fun fetchWithCallback(
        request: HttpRequest,
        callback: ((HttpRequest, FetchResult<Any?, Throwable>) -> Unit)?
) {
    // synchronousFetch logs the same method, URL and headers again, so each request appears twice
    // in the verbose log.
    AdLogger.log(
            type = LogType.v,
            tag = "URLDataTask",
            message = "httpMethod: ${request.httpMethod} , url: ${request.urlString}",
    )

    request.headers?.entries?.forEach {
        AdLogger.log(
                type = LogType.v,
                tag = "URLDataTask",
                message = "url: ${request.urlString}, Header: ${it.key} -> ${it.value}",
        )
    }

    // The same exception-to-code mapping as synchronousFetch, applied around the dispatcher
    // switch.
    val result: FetchResult<Any?, Throwable> =
            try {
                // The blocking call runs on the IO dispatcher so the calling coroutine's thread is
                // not blocked. The result comes back on the caller's context.
                withContext(Dispatchers.IO) { synchronousFetch(request) as FetchResult<Any?, Throwable> }
            } catch (error: MalformedURLException) {
                val code = SDKErrorCode.MALFORMED_URL
                AdLogger.log(LogType.e, "URLDataTask", "$code")
                FetchResult.Failure(SDKError.buildSdkError(code))
            } catch (error: SocketTimeoutException) {
                val code = SDKErrorCode.REQUEST_TIMEOUT
                AdLogger.log(LogType.e, "URLDataTask", "$code")
                FetchResult.Failure(SDKError.buildSdkError(code))
            } catch (error: UnknownHostException) {
                val code = SDKErrorCode.UNKNOWN_HOST
                AdLogger.log(LogType.e, "URLDataTask", "$code")
                FetchResult.Failure(SDKError.buildSdkError(code))
            } catch (error: InterruptedIOException) {
                val code = SDKErrorCode.REQUEST_CANCELED
                AdLogger.log(LogType.e, "URLDataTask", "$code")
                FetchResult.Failure(SDKError.buildSdkError(code))
            } catch (error: CancellationException) {
                currentCoroutineContext().ensureActive()
                val code = SDKErrorCode.REQUEST_CANCELED
                AdLogger.log(LogType.e, "URLDataTask", "$code")
                FetchResult.Failure(SDKError.buildSdkError(code))
            } catch (error: IOException) {
                val code = SDKErrorCode.REQUEST_INTERRUPTED
                AdLogger.log(LogType.e, "URLDataTask", "$code")
                FetchResult.Failure(SDKError.buildSdkError(code))
            } catch (error: Not2xxHTTPStatusCodeException) {
                if (error.httpStatusCode == 403) {
                    val code = SDKErrorCode.RESPONSE_403_FORBIDDEN
                    AdLogger.log(LogType.e, "URLDataTask", "$code")
                    FetchResult.Failure(SDKError.buildSdkError(code))
                } else {
                    val code = SDKErrorCode.RESPONSE_HTTP_STATUS_CODE_NOT_HANDLED
                    AdLogger.log(LogType.e, "URLDataTask", "$code")
                    FetchResult.Failure(SDKError.buildSdkError(code))
                }
            } catch (error: Exception) {
                // Unmapped exceptions become BAD_DATA_FROM_REMOTE without a log entry.
                FetchResult.Failure(SDKError.buildSdkError(SDKErrorCode.BAD_DATA_FROM_REMOTE))
            }

    // With a null callback the fetch still runs and its result is discarded. Every path through
    // the try, except cancellation of the calling coroutine, yields a result, so the callback is
    // reached whether the fetch succeeds or fails.
    callback?.invoke(request, result)
}
