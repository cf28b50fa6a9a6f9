package com.obleno.datacollector.payload

import com.obleno.datacollector.internal.model.SelfDeclaredEndpointModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Each invocation creates a fresh Moshi instance and adapter.
 */
object SelfDeclaredAdapterProvider : () -> JsonAdapter<SelfDeclaredEndpointModel> {
    override fun invoke(): JsonAdapter<SelfDeclaredEndpointModel> =
        Moshi.Builder().build().adapter(SelfDeclaredEndpointModel::class.java)
}
