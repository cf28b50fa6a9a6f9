package app.fire

import obleno.core.HttpRequest
import com.ad.core.macro.MacroContext
import com.ad.core.macro.internal.replaceMacros
import com.ad.core.utils.phone.FetchResult as RequestResult
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.core.retry.RequestRetryCallback
import ads4.AdBaseManager
import manager.AdManager
import ad.playback.AdBreakManager
import ad.podcast.base.PodcastAdBaseManager
import player2.SdkHost
import requestretry.RetryTask as RequestFailInfo
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.pow

/**
 * Sends tracking GET requests. requestFailMap is keyed by request; its values are also used as
 * handler tokens, so cleanup can drop pending work for them.
 */
internal object ClickTrackingFirer {
    @VisibleForTesting
    internal var requestFailMap = mutableMapOf<HttpRequest, RequestFailInfo>()
    internal var requestLock = ReentrantLock()
    internal var mainHandler = Handler(Looper.getMainLooper())

    /**
     * Fires a tracking request for [urlString] after expanding its macros.
     *
     * @param urlString The URL string that should be invoked.
     * @param adBaseManager Any kind of [AdBaseManager] whose current macro context is used.
     * @param additionalMacroContext Macro context merged into the manager's current one.
     * @param callback Callback function which will be called after the request is
     * finished.
     */
    fun fireWithMacroExpansion(
        urlString: String,
        adBaseManager: AdBaseManager?,
        additionalMacroContext: MacroContext?,
        callback: ((Boolean, String) -> Unit)? = null
    ) {
        // Only these three manager types supply a macro context. Any other type, or null, expands
        // macros with a null context.
        val currentMacroContext = when (adBaseManager) {
            is AdManager -> adBaseManager.getCurrentMacroContext()
            is AdBreakManager -> adBaseManager.getCurrentMacroContext()
            is PodcastAdBaseManager -> adBaseManager.getCurrentMacroContext()
            else -> null
        }

        // The extra context is applied only when the manager has a context of its own; otherwise
        // it is dropped.
        if (additionalMacroContext != null && currentMacroContext != null) {
            currentMacroContext.updateContext(additionalMacroContext)
        }

        fireWithMacroExpansion(urlString, currentMacroContext, callback)
    }

    /**
     * Fires a tracking request for [urlString] after replacing its macros from [macroContext].
     *
     * @param urlString The URL string that should be invoked.
     * @param macroContext The macro context used for the replacement.
     * @param callback Callback function which will be called after the request is
     * finished.
     */
    fun fireWithMacroExpansion(
        urlString: String,
        macroContext: MacroContext?,
        callback: ((Boolean, String) -> Unit)? = null
    ) {
        fireWithoutMacroExpansion(urlString.replaceMacros(macroContext), callback)
    }

    /**
     * Fires a tracking request for [urlString] as it is.
     *
     * @param urlString The URL string that should be invoked.
     * @param callback Callback function which will be called after the request is
     * finished.
     */
    fun fireWithoutMacroExpansion(
        urlString: String,
        callback: ((Boolean, String) -> Unit)? = null
    ) {
        // The User-Agent header is sent only when SdkHost returns one; otherwise headers is null.
        val headers =
            SdkHost.userAgent?.let { userAgent -> mapOf("User-Agent" to userAgent) }

        HttpRequest(
            urlString = urlString,
            httpMethod = Utils.HttpMethodEnum.GET,
            headers = headers
        ).also { request ->
            request.execute(RequestRetryCallback(urlString, callback))
        }
    }

    fun cleanup() {
        for (httpRequest in requestFailMap.keys) {
            httpRequest.cancel()
        }
        for (v in requestFailMap.values) {
            // Removes every pending runnable and message posted to the main handler with this
            // value as its token.
            mainHandler.removeCallbacksAndMessages(v)
        }

        // Only the clear is done under the lock.
        requestLock.withLock {
            requestFailMap.clear()
        }
    }

    @VisibleForTesting
    internal fun exponentialBackoffTimeDelay(failCount: Int): Long{
        // failCount 0 gives 1000 ms, 1 gives 2000 ms, 3 gives 8000 ms. A very large count
        // saturates at Long.MAX_VALUE instead of wrapping.
        return (2.0.pow(failCount) * 1000).toLong()
    }

    // Unknown host, timeout and interruption count as a missing connection.
    internal fun failedWithNoInternet(result: RequestResult<*, *>): Boolean {
        if (result is RequestResult.Failure) {
            // Successful results and failures that are not SDKError return false.
            val error = result.failure as? SDKError
            if (error != null && (error.sdkErrorCode == SDKError.SDKErrorCode.UNKNOWN_HOST ||
                    error.sdkErrorCode == SDKError.SDKErrorCode.REQUEST_TIMEOUT ||
                    error.sdkErrorCode == SDKError.SDKErrorCode.REQUEST_INTERRUPTED)
            ) {
                return true
            }
        }
        return false
    }

    @VisibleForTesting
    internal fun reinit() {
        // Cancels pending work before the map, lock and handler are replaced.
        cleanup()

        requestFailMap = mutableMapOf()
        requestLock = ReentrantLock()
        mainHandler = Handler(Looper.getMainLooper())
    }
}
