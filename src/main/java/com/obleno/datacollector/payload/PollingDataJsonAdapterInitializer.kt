package com.obleno.datacollector.payload

import com.obleno.datacollector.internal.model.PollingEndpointModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The polling body's JSON adapter, made on first use by each collector.
 */
object PollingDataJsonAdapterInitializer : () -> JsonAdapter<PollingEndpointModel> {
    override fun invoke(): JsonAdapter<PollingEndpointModel> =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(PollingEndpointModel::class.java)
}
