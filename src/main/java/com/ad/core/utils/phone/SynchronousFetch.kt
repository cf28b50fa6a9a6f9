/*
 * Runs the HTTP call on the calling thread and turns its outcome into a FetchResult, logging the
 * request first. It returns Success with the response pair when the pair's first element is
 * non-null, and otherwise a Failure carrying an SDKError whose code depends on the exception type.
 * Any Exception thrown inside the try is returned as a Failure, not thrown. Coroutine callers must
 * move it off the main thread themselves, as fetchWithCallback does with Dispatchers.IO.
 */
package com.ad.core.utils.phone

import raltetor.AdLogger
import obleno.core.HttpRequest
import com.obleno.common.SDKError
import com.obleno.common.SDKError.SDKErrorCode
import com.obleno.common.Utils
import com.obleno.common.exceptions.Not2xxHTTPStatusCodeException
import com.obleno.common.log.LogType
import java.io.IOException
import java.io.InterruptedIOException
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Performs a synchronous HTTP fetch using the provided [HttpRequest].
 *
 * On success, returns a [FetchResult.Success] containing the pair returned by the API call.
 * On failure, returns a [FetchResult.Failure] with an appropriate [SDKError].
 *
 * @param request The [HttpRequest] specifying the URL, method, headers, body, and timeout for the request.
 * @return A [FetchResult] containing either the response data or an error.
 */
fun synchronousFetch(
        request: HttpRequest
): FetchResult<Any?, Throwable> {
    AdLogger.log(
            type = LogType.v,
            tag = "URLDataTask",
            message = "httpMethod: ${request.httpMethod} , url: ${request.urlString}")

    // Each header gets its own verbose log line; a null header map logs nothing.
    request.headers?.entries?.forEach {
        AdLogger.log(
                type = LogType.v,
                tag = "URLDataTask",
                message =
                        "url: ${request.urlString}, Header: ${it.key} -> ${it.value}",
        )
    }

    return try {
        val result =
                Utils.synchronousApiCall(
                        request.urlString,
                        request.httpMethod,
                        request.headers,
                        request.body,
                        request.timeout,
                )

        // A null pair and a pair with a null first element are both treated as bad data, so a
        // Success always holds a non-null first element, while the second may be null.
        if (result?.first != null) {
            AdLogger.log(LogType.e, "URLDataTask", "SUCCESS url: ${request.urlString}")
            FetchResult.Success(Pair(result.first!!, result.second))
        } else {
            val error = SDKErrorCode.BAD_DATA_FROM_REMOTE
            AdLogger.log(LogType.e, "URLDataTask", "$error")
            FetchResult.Failure(SDKError.buildSdkError(error))
        }
    } catch (error: MalformedURLException) {
        // MalformedURLException and UnknownHostException are IOExceptions, so they must be caught
        // before the IOException clause to keep their own codes.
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
        // SocketTimeoutException extends InterruptedIOException, so the timeout clause has to come
        // first; if the two were swapped, a timeout would be reported as REQUEST_CANCELED.
        val code = SDKErrorCode.REQUEST_CANCELED
        AdLogger.log(LogType.e, "URLDataTask", "$code")
        FetchResult.Failure(SDKError.buildSdkError(code))
    } catch (error: CancellationException) {
        // Cancellation is returned as a Failure and not rethrown; fetchWithCallback is the
        // function that checks whether its coroutine is still active.
        val code = SDKErrorCode.REQUEST_CANCELED
        AdLogger.log(LogType.e, "URLDataTask", "$code")
        FetchResult.Failure(SDKError.buildSdkError(code))
    } catch (error: IOException) {
        val code = SDKErrorCode.REQUEST_INTERRUPTED
        AdLogger.log(LogType.e, "URLDataTask", "$code")
        FetchResult.Failure(SDKError.buildSdkError(code))
    } catch (error: Not2xxHTTPStatusCodeException) {
        // Only 403 gets its own code; any other status, such as 404 or 500, maps to
        // RESPONSE_HTTP_STATUS_CODE_NOT_HANDLED.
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
        // Any other Exception is mapped without logging to the same code as a null response.
        FetchResult.Failure(SDKError.buildSdkError(SDKErrorCode.BAD_DATA_FROM_REMOTE))
    }
}
