/*
 * Checks a companion-related HTTP response by its banner status header before passing it to
 * onResult. If the success value, its headers or the status header is missing, the raw result
 * passes through after the request is logged. Status 0 is logged and also passes through
 * unchanged. Status 1, or any other code, reports an error to the companion manager and logs it
 * with the code. The result is then replaced by an AFR_ERROR failure.
 */
package com.obleno.core.manager

import ad.companion.CompanionEventListener
import obleno.core.HttpRequest
import com.ad.core.utils.phone.FetchResult
import com.obleno.common.SDKError
import com.obleno.core.streaming.OblenoAdStreamManager
import z0.AdBaseManagerForModules

class AfrResponseCallback(
    private val streamManager: OblenoAdStreamManager,
    private val zoneId: String,
    private val requestId: String,
    private val onResult: (FetchResult<Pair<Any?, Map<String?, List<String>>>, Error>) -> Unit
) : (HttpRequest, FetchResult<Pair<Any?, Map<String?, List<String>>>, Error>) -> Unit {

    override fun invoke(request: HttpRequest, resultIO: FetchResult<Pair<Any?, Map<String?, List<String>>>, Error>) {
        // This is a plain Map lookup, so the header name must match the key's case exactly.
        val headers = resultIO.success?.second?.get("X-ObleNo-Banner-Status-Code")

        // A failed fetch also takes this branch, so onResult still receives the original failure.
        if (resultIO.success == null || resultIO.success?.second == null || headers == null) {
            streamManager.logAfrRequest(zoneId, requestId, streamManager.currentAdBaseManager as? AdBaseManagerForModules)
            onResult(resultIO)
            return
        }

        // Only the first value of the status header is read.
        val statusCode = headers[0].toInt()
        // This is attached to the error log; for example, header "1" gives {"statusCode": 1}.
        val statusCodeMap = mapOf("statusCode" to statusCode)

        when (statusCode) {
            0 -> {
                streamManager.logAfrRequest(zoneId, requestId, streamManager.currentAdBaseManager as? AdBaseManagerForModules)

                onResult(resultIO)
            }
            1 -> {
                CompanionEventListener.companionManager.errorOnAfrRequest(Error("Companion size mismatch"))
                streamManager.logAfrRequestError(zoneId, requestId, streamManager.currentAdBaseManager as? AdBaseManagerForModules, statusCodeMap)
                onResult(FetchResult.Failure(SDKError.buildSdkError(SDKError.SDKErrorCode.AFR_ERROR)))
            }
            else -> {
                // Any code other than 0 or 1, such as 7, lands here, with the code placed in the
                // message.
                CompanionEventListener.companionManager.errorOnAfrRequest(Error("Companion unknown error - error code: $statusCode"))
                streamManager.logAfrRequestError(zoneId, requestId, streamManager.currentAdBaseManager as? AdBaseManagerForModules, statusCodeMap)
                onResult(FetchResult.Failure(SDKError.buildSdkError(SDKError.SDKErrorCode.AFR_ERROR)))
            }
        }
    }
}
