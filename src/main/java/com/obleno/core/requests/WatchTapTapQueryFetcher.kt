package com.obleno.core.requests

import adrequest.AdRequest
import android.content.Context
import com.google.android.gms.wearable.Node
import kotlin.coroutines.cancellation.CancellationException

/**
 * Queries a watch node for its tap-tap capability.
 */
class WatchTapTapQueryFetcher(
    private val manager: AdRequest,
    private val context: Context,
    private val node: Node
) {
    /**
     * Attempt to query the capability asynchronously, returning null on failure.
     */
    suspend fun fetch(): Boolean? = try {
        // Any exception other than cancellation becomes null, so callers cannot tell failure from
        // no answer.
        manager.queryWatchTapTapCapability(context, node)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
