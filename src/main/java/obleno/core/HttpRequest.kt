/*
 * Holds one request's URL, method, headers, body and timeout, and runs it in three ways. Two of
 * them launch a coroutine on the main dispatcher and report through an optional callback. The
 * suspending one returns the fetch result directly. Only the latest launched job is kept, so
 * cancel stops that one alone.
 */
package obleno.core

import com.ad.core.utils.phone.FetchResult
import com.ad.core.utils.phone.ApiUrlDataTask
import com.ad.core.utils.phone.synchronousFetch
import com.ad.core.utils.phone.UrlDataTask
import com.obleno.common.Utils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player2.ApiResponse

class HttpRequest @JvmOverloads constructor(
    val urlString: String,
    val httpMethod: Utils.HttpMethodEnum = Utils.HttpMethodEnum.GET,
    val headers: Map<String, String>? = null,
    val body: ByteArray? = null,
    val timeout: Int? = 60000
) {

    private var job: Job? = null

    fun cancel() {
        job?.cancel()
    }

    fun execute(callback: ((HttpRequest, FetchResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit)? = null) {
        job = CoroutineScope(Dispatchers.Main).launch(
            block = { UrlDataTask(
                request = this@HttpRequest,
                callback
            ).execute() }
        )
    }

    /**
     * Unlike execute, this invokes the callback itself with the value returned by
     * ApiUrlDataTask.execute.
     */
    fun executeForApiResponse(callback: ((HttpRequest, FetchResult<ApiResponse?, Error>) -> Unit)? = null) {
        job = CoroutineScope(Dispatchers.Main).launch(
            block = { callback?.invoke(
                this@HttpRequest,
                ApiUrlDataTask(this@HttpRequest).execute()
            ) }
        )
    }

    /**
     * Runs synchronousFetch on the given dispatcher, which is Default unless overridden, and casts
     * the result to the body-and-headers pair type.
     */
    suspend fun executeSuspendingCall(withDispatcher: CoroutineDispatcher = Dispatchers.Default): FetchResult<Pair<String, Map<String, List<String>>>, Error> {
        return withContext(withDispatcher) { synchronousFetch(this@HttpRequest) as FetchResult<Pair<String, Map<String, List<String>>>, Error> }
    }
}
