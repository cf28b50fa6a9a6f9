package com.obleno.datacollector.payload

import com.obleno.datacollector.internal.model.SelfDeclaredEndpointModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Each invocation creates a fresh Moshi instance and adapter.
 */
object SelfDeclaredAdapterProvider : () -> JsonAdapter<SelfDeclaredEndpointModel> {
    override fun invoke(): JsonAdapter<SelfDeclaredEndpointModel> =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(SelfDeclaredEndpointModel::class.java)
}
