package tasks

import app.fire.ClickTrackingFirer
import ad.request.AdManager
import com.ad.core.macro.MacroContext
import com.ad.core.utils.phone.FetchResult
import com.obleno.common.Utils
import com.obleno.core.callbacks.TaskCompletionCallback
import fetcher.FetcherManager
import lorveno.AdSdk
import obleno.core.HttpRequest
import player2.SdkHost

/**
 * Runs the fetches of one VAST fetch manager as HTTP requests, keeping each until its result
 * arrives so that all running ones can be cancelled together.
 */
class TaskRunner : FetcherManager {
    private val tasks = mutableListOf<HttpRequest>()

    override fun fetch(urlString: String, timeout: Double, callback: (FetchResult<*, *>) -> Unit) {
        // The xpaid value taken from an earlier response goes out with the next requests.
        val headers = mutableMapOf<String, String>()
        SdkHost.userAgent?.let { headers["User-Agent"] = it }
        AdSdk.xpaid?.let { headers[AdManager.XPAID_HEADER_KEY] = it }
        val request = HttpRequest(urlString, Utils.HttpMethodEnum.GET, headers, null, (timeout * 1000).toInt())
        synchronized(tasks) { tasks.add(request) }
        request.execute(TaskCompletionCallback(this, callback))
    }

    fun removeTask(request: HttpRequest) {
        synchronized(tasks) { tasks.remove(request) }
    }

    override fun eventFetch(urlString: String, macroContext: MacroContext?, callback: ((Boolean, String) -> Unit)?) {
        ClickTrackingFirer.fireWithMacroExpansion(urlString, macroContext, callback)
    }

    override fun cancelAll() {
        synchronized(tasks) {
            tasks.forEach { it.cancel() }
            tasks.clear()
        }
    }
}
