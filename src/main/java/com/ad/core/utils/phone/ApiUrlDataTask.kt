/*
 * Sends the request's URL, method, headers, body and timeout to Utils.apiCall and wraps the
 * outcome in a FetchResult, either Success with the ApiResponse or Failure with a
 * BAD_DATA_FROM_REMOTE SDK error.
 */
package com.ad.core.utils.phone

import raltetor.AdLogger
import obleno.core.HttpRequest
import com.obleno.common.SDKError
import com.obleno.common.SDKError.SDKErrorCode.BAD_DATA_FROM_REMOTE
import com.obleno.common.Utils
import com.obleno.common.log.LogType
import player2.ApiResponse

internal class ApiUrlDataTask(private val request: HttpRequest) {

    suspend fun execute(): FetchResult<ApiResponse?, Error> {
        val result: ApiResponse? = Utils.apiCall(
                request.urlString,
                request.httpMethod,
                request.headers,
                request.body,
                request.timeout)
        // A response whose body is null is handled like no response, so Success is only returned
        // with a non-null body.
        return if (result != null && result.body != null) {
            AdLogger.log(LogType.e, "URLDataTask", "SUCCESS url: " + request.urlString)
            FetchResult.Success(result)
        } else {
            val code = BAD_DATA_FROM_REMOTE
            AdLogger.log(LogType.e, "URLDataTask", code.toString())
            FetchResult.Failure(SDKError.buildSdkError(code))
        }
    }
}
