/*
 * Handles a request's first result: a no-internet failure becomes a RetryTask with retry count 1,
 * stored in the shared failure map and posted to the main handler after a backoff delay; any other
 * result goes straight to the callback.
 */
package com.obleno.core.retry

import app.fire.ClickTrackingFirer.exponentialBackoffTimeDelay
import app.fire.ClickTrackingFirer.failedWithNoInternet
import app.fire.ClickTrackingFirer.mainHandler as handler
import app.fire.ClickTrackingFirer.requestLock as requestFailLock
import app.fire.ClickTrackingFirer.requestFailMap
import com.ad.core.utils.phone.FetchResult
import obleno.core.HttpRequest
import requestretry.RetryTask

internal class RequestRetryCallback(private val url: String, private val callback: ((Boolean, String) -> Unit)?) :
    Function2<HttpRequest, FetchResult<Pair<String, Map<String, List<String>>>, Error>, Unit> {
    override fun invoke(request: HttpRequest, resultIO: FetchResult<Pair<String, Map<String, List<String>>>, Error>) {
        if (failedWithNoInternet(resultIO)) {
            val task = RetryTask(request, 1, callback)
            // The failure map is shared with RetryFailureHandler, which removes entries, so access
            // holds the same lock.
            requestFailLock.lock()
            requestFailMap[request] = task
            requestFailLock.unlock()
            handler.postDelayed(task, exponentialBackoffTimeDelay(task.retryCount))
        } else {
            callback?.invoke(
                (resultIO is FetchResult.Success),
                url
            )
        }
    }
}
