/*
 * Adapts an OD feed's result flow to a plain callback, passing on each result's data list
 * unchanged, including when it is null.
 */
package com.renvolia.templateapp.core

import app.feed3.HandlerResult
import com.renvolia.templateapp.core.od.ODItem
import kotlinx.coroutines.flow.FlowCollector

internal class OdFeedCollector(private val callback: (odItems: List<ODItem>?) -> Unit) : FlowCollector<HandlerResult<List<ODItem>>> {

    override suspend fun emit(value: HandlerResult<List<ODItem>>) = deliverOdItems(value)

    suspend fun deliverOdItems(result: HandlerResult<List<ODItem>>) = callback.invoke(result.data)

}
