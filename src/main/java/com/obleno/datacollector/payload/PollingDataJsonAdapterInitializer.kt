package com.obleno.datacollector.payload

import com.obleno.datacollector.internal.model.PollingEndpointModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * The polling body's JSON adapter, made on first use by each collector.
 */
object PollingDataJsonAdapterInitializer : () -> JsonAdapter<PollingEndpointModel> {
    override fun invoke(): JsonAdapter<PollingEndpointModel> =
        Moshi.Builder().build().adapter(PollingEndpointModel::class.java)
}
