/*
 * Turns the HTTP response of a session id request into a session id string, or null, for the next
 * callback. A failed request is logged through the manager and yields null. On success, a
 * listeningSessionID query parameter in the response URL takes priority over an AISSessionId
 * cookie in the Set-Cookie headers. On every path the callback is invoked exactly once.
 */
package com.obleno.core.callback

import android.net.Uri
import com.ad.core.utils.phone.FetchResult
import com.obleno.common.log.LogType
import com.obleno.core.podcast.OblenoAdPodcastManager
import raltetor.AdLogger
import obleno.core.HttpRequest
import player2.ApiResponse

internal class SessionIdFetchCallback(
    private val manager: OblenoAdPodcastManager,
    private val uri: Uri,
    private val callback: (String?) -> Unit
) : (HttpRequest, FetchResult<ApiResponse?, Error>) -> Unit {
    override fun invoke(
        request: HttpRequest,
        result: FetchResult<ApiResponse?, Error>
    ) {
        when (result) {
            !is FetchResult.Success -> {
                // The session id request failed.
                manager.logErrorFetchingSessionId(uri.toString(), result.failure?.message)
                callback.invoke(null)
            }
            else -> {
                // A Success that carries no response is treated like a failure, but nothing is
                // logged.
                val success = result.success ?: run {
                    callback.invoke(null)
                    return
                }
                for ((key, value) in success.headers.entries) {
                    AdLogger.log(LogType.v, "OblenoAdPodcastManager", "Response Header: $key -> $value")
                }

                // Extract listeningSessionID from the query parameters
                val responseUrl = success.url
                val parsedUri: Uri = Uri.parse(responseUrl)
                val queryParameters = parsedUri.queryParameterNames
                if (queryParameters.contains("listeningSessionID")) {
                    callback.invoke(parsedUri.getQueryParameter("listeningSessionID"))
                }
                else if(success.headers.containsKey("Set-Cookie")) {
                    // If the above fails, extract the session ID from the Set-Cookie headers
                    val setCookieHeaders = success.headers["Set-Cookie"]
                    // Each Set-Cookie value is split on ';' and searched for a part that starts
                    // with AISSessionId=; the first header that yields a match wins. For example,
                    // "AISSessionId=abc; Path=/" gives "abc". If no part matches, null is passed
                    // on.
                    val sessionId = setCookieHeaders?.firstNotNullOfOrNull {
                        it.split(";").find { it.startsWith("AISSessionId=") }?.split("=")?.get(1)
                    }
                    callback(sessionId)
                } else {
                    manager.logErrorFetchingSessionId(uri.toString(),"Fetch Session Id failed: Response is missing 'listeningSessionID' query parameter or 'Set-Cookie' header" )
                    callback.invoke(null)
                }
            }
        }
    }
}
