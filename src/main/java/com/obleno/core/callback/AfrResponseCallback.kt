/*
 * Handles the response to an AFR request. It reads a banner status code from the response headers,
 * logs success or error through the manager, and passes either the original result or an AFR_ERROR
 * failure to the held AddCompanionCallback. With no status header, the request is logged as normal
 * and the result is passed on unchanged.
 */
package com.obleno.core.callback

import com.ad.core.utils.phone.FetchResult
import com.obleno.common.SDKError
import com.obleno.core.podcast.OblenoAdPodcastManager
import ad.companion.CompanionEventListener
import obleno.core.HttpRequest

internal class AfrResponseCallback(
    private val manager: OblenoAdPodcastManager,
    private val adBreakId: String,
    private val requestId: String,
    private val callback: AddCompanionCallback
) : (HttpRequest, FetchResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit {
    override fun invoke(request: HttpRequest, resultIO: FetchResult<Pair<String, Map<String, List<String>>>, Error>) {
        val afrResponse = resultIO.success

        var isAfrInfoPreset = false

        // The headers are the second element of the success pair, and only the first value of the
        // header is read.
        afrResponse?.second?.get("X-ObleNo-Banner-Status-Code")?.get(0)?.let { codeString ->
            isAfrInfoPreset = true
            val errorCode = codeString.toInt()
            val info = mapOf("statusCode" to errorCode)
            // Status 0 lets the original result through. Status 1 reports a size mismatch. Any
            // other value, say 7, reports an unknown error whose message ends in "error code: 7".
            when (errorCode) {
                0 -> {
                    manager.logAfrRequest(adBreakId, requestId, manager.adBreakManager)
                    callback(resultIO)
                }
                1 -> {
                    CompanionEventListener.companionManager.errorOnAfrRequest(Error("Companion size mismatch"))
                    manager.logAfrRequestError(adBreakId, requestId, manager.adBreakManager, info)
                    callback(FetchResult.Failure(SDKError.buildSdkError(SDKError.SDKErrorCode.AFR_ERROR)))

                }
                else -> {
                    CompanionEventListener.companionManager.errorOnAfrRequest(Error("Companion unknown error - error code: $errorCode"))
                    manager.logAfrRequestError(adBreakId, requestId, manager.adBreakManager, info)
                    callback(FetchResult.Failure(SDKError.buildSdkError(SDKError.SDKErrorCode.AFR_ERROR)))
                }
            }
        }
        // This also covers a failed fetch, because its null success means no header is found. The
        // failure is then logged as a normal request and handed on unchanged.
        if (!isAfrInfoPreset) {
            manager.logAfrRequest(adBreakId, requestId, manager.adBreakManager)
            callback(resultIO)
        }
    }
}
