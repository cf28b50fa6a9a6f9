/*
 * Performs one HTTP request and hands the outcome to an optional callback instead of returning it.
 * The blocking Utils.synchronousApiCall runs on the IO dispatcher, and its non-null first value
 * and its map of string lists become a Success pair. Each exception caught is mapped to an SDK
 * error code by type, so every outcome that is caught becomes a FetchResult.
 */
package com.ad.core.utils.phone

import raltetor.AdLogger
import obleno.core.HttpRequest
import com.obleno.common.SDKError
import com.obleno.common.SDKError.SDKErrorCode.*
import com.obleno.common.Utils
import com.obleno.common.exceptions.Not2xxHTTPStatusCodeException
import com.obleno.common.log.LogType
import java.io.IOException
import java.io.InterruptedIOException
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * When callback is null the request still runs, but its result is discarded.
 */
internal class UrlDataTask(
        private val request: HttpRequest,
        private val callback: ((HttpRequest, FetchResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit)?) {

    suspend fun execute() {
        val result: FetchResult<Pair<String, Map<String, List<String>>>, Error> = try {
            AdLogger.log(LogType.v, "URLDataTask", "httpMethod: ${request.httpMethod} , url: " + request.urlString)
            // Headers are logged one line per entry, and nothing is logged when headers is null.
            request.headers?.forEach { (key, value) ->
                AdLogger.log(LogType.v, "URLDataTask", "url: ${request.urlString}, Header: $key -> $value")
            }
            // Moves the blocking call onto an IO thread, and the block's value becomes the result.
            withContext(Dispatchers.IO) {
                val pair = Utils.synchronousApiCall(
                        request.urlString,
                        request.httpMethod,
                        request.headers,
                        request.body,
                        request.timeout)
                // Success requires both a non-null pair and a non-null first value, while second
                // is passed through as it is.
                if (pair != null && pair.first != null) {
                    AdLogger.log(LogType.e, "URLDataTask", "SUCCESS url: " + request.urlString)
                    FetchResult.Success(Pair(pair.first, pair.second))
                } else {
                    val code = BAD_DATA_FROM_REMOTE
                    AdLogger.log(LogType.e, "URLDataTask", code.toString())
                    FetchResult.Failure(SDKError.buildSdkError(code))
                }
            }
        } catch (e: MalformedURLException) {
            val code = MALFORMED_URL
            AdLogger.log(LogType.e, "URLDataTask", code.toString())
            FetchResult.Failure(SDKError.buildSdkError(code))
        } catch (e: SocketTimeoutException) {
            val code = REQUEST_TIMEOUT
            AdLogger.log(LogType.e, "URLDataTask", code.toString())
            FetchResult.Failure(SDKError.buildSdkError(code))
        } catch (e: UnknownHostException) {
            val code = UNKNOWN_HOST
            AdLogger.log(LogType.e, "URLDataTask", code.toString())
            FetchResult.Failure(SDKError.buildSdkError(code))
        } catch (e: InterruptedIOException) {
            // SocketTimeoutException is caught above because it extends InterruptedIOException, so
            // timeouts map to REQUEST_TIMEOUT and other interrupted I/O maps here.
            val code = REQUEST_CANCELED
            AdLogger.log(LogType.e, "URLDataTask", code.toString())
            FetchResult.Failure(SDKError.buildSdkError(code))
        } catch (e: CancellationException) {
            // kotlinx coroutine cancellation uses this exception type, so a cancelled call becomes
            // a Failure delivered to the callback.
            val code = REQUEST_CANCELED
            AdLogger.log(LogType.e, "URLDataTask", code.toString())
            FetchResult.Failure(SDKError.buildSdkError(code))
        } catch (e: IOException) {
            // Catches I/O failures not matched by the more specific subclasses above.
            val code = REQUEST_INTERRUPTED
            AdLogger.log(LogType.e, "URLDataTask", code.toString())
            FetchResult.Failure(SDKError.buildSdkError(code))
        } catch (e: Not2xxHTTPStatusCodeException) {
            // Only 403 has its own code, so for example 404 or 500 both yield
            // RESPONSE_HTTP_STATUS_CODE_NOT_HANDLED.
            if (e.httpStatusCode == 403) {
                val code = RESPONSE_403_FORBIDDEN
                AdLogger.log(LogType.e, "URLDataTask", code.toString())
                FetchResult.Failure(SDKError.buildSdkError(code))
            } else {
                val code = RESPONSE_HTTP_STATUS_CODE_NOT_HANDLED
                AdLogger.log(LogType.e, "URLDataTask", code.toString())
                FetchResult.Failure(SDKError.buildSdkError(code))
            }
        } catch (e: Exception) {
            // Any other failure is reported as bad data, without logging
            FetchResult.Failure(SDKError.buildSdkError(BAD_DATA_FROM_REMOTE))
        }

        // Runs back in the caller's context after withContext returns, once per execute, with the
        // original request for both success and failure.
        callback?.invoke(request, result)
    }
}
