package requestretry

import com.obleno.core.retry.RetryFailureHandler
import obleno.core.HttpRequest

/**
 * A tracking request that failed for want of a connection, sent again when run; retryCount is the
 * attempt it is on, and callback gets the outcome once the request is dropped or answered.
 */
internal class RetryTask(
    val request: HttpRequest,
    var retryCount: Int,
    val callback: ((Boolean, String) -> Unit)?
) : Runnable {
    override fun run() {
        request.execute(RetryFailureHandler(this))
    }
}
