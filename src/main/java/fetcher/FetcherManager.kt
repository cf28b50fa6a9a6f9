package fetcher

import com.ad.core.macro.MacroContext
import com.ad.core.utils.phone.FetchResult

/** What the VAST fetch manager fetches through: ad requests, tracking events, and cancelling them. */
interface FetcherManager {
    fun fetch(urlString: String, timeout: Double, callback: (FetchResult<*, *>) -> Unit)
    fun eventFetch(urlString: String, macroContext: MacroContext?, callback: ((Boolean, String) -> Unit)?)
    fun cancelAll()
}
