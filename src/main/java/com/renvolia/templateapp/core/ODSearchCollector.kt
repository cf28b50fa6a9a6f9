/*
 * Handles each result of a single OD feed: flags the startup feed as failed or not, logs success
 * with the item count or logs the problem, then forwards the result's data to the callback.
 */
package com.renvolia.templateapp.core

import app.feed3.HandlerResult
import app.logging3.d
import app.logging3.e
import app.logging3.i
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ODSearchCollector(
    private val feed: Startup.Station.Feed,
    private val scope: CoroutineScope,
    private val featureTitle: String?,
    private val feedTitle: String?,
    private val callback: (List<ODItem>?) -> Unit
) : FlowCollector<HandlerResult<List<ODItem>>> {
    override suspend fun emit(value: HandlerResult<List<ODItem>>) = with(value) {
        // A null successful flag counts as failure, same as false. A later successful emission
        // resets failed to false.
        feed.failed = successful != true
        if (successful == true) {
            scope.i("$featureTitle : $feedTitle ODFeed refreshed successfully")
            data?.toList()?.also { items: List<ODItem> ->
                items.d("num of items : ${items.size}")
            }
        } else {
            // Logs through the throwable when one is present; otherwise logs a plain message
            // against the scope.
            exception?.also { throwable: Throwable ->
                throwable.e(throwable, "Problem loading $featureTitle : $feedTitle ODFeed")
            } ?: scope.e("Problem loading $featureTitle : $feedTitle ODFeed")
        }
        // Runs on both branches, so the callback can receive null.
        callback(data)
    }
}
