/*
 * Handles the result of each retry of a RetryTask, either posting the same task again on the main
 * handler or finishing it by removing it from the shared failure map and reporting success and the
 * URL to its callback.
 */
package com.obleno.core.retry

import app.fire.ClickTrackingFirer
import app.fire.ClickTrackingFirer.exponentialBackoffTimeDelay
import app.fire.ClickTrackingFirer.mainHandler as handler
import app.fire.ClickTrackingFirer.requestLock as requestFailLock
import app.fire.ClickTrackingFirer.requestFailMap
import com.ad.core.utils.phone.FetchResult
import obleno.core.HttpRequest
import requestretry.RetryTask

internal class RetryFailureHandler(private val task: RetryTask) :
    Function2<HttpRequest, FetchResult<Pair<String, Map<String, List<String>>>, Error>, Unit> {
    override fun invoke(request: HttpRequest, resultIO: FetchResult<Pair<String, Map<String, List<String>>>, Error>) {
        // Retry with backoff while offline, at most 10 times; otherwise drop the request and report
        if (ClickTrackingFirer.failedWithNoInternet(resultIO) && task.retryCount < 10) {
            // A task created by RequestRetryCallback starts at 1, so it is posted again here at
            // most nine times; the delay is computed from the already incremented count.
            task.retryCount++
            handler.postDelayed(task, exponentialBackoffTimeDelay(task.retryCount))
        } else {
            requestFailLock.lock()
            requestFailMap.remove(request)
            requestFailLock.unlock()
            task.callback?.invoke(
                (resultIO is FetchResult.Success),
                task.request.urlString
            )
        }
    }
}
