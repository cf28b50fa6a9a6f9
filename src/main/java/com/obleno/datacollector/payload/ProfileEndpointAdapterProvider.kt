package com.obleno.datacollector.payload

import com.obleno.datacollector.internal.model.ProfileEndpointModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Builds a new Moshi instance and adapter on every call rather than caching one.
 */
object ProfileEndpointAdapterProvider : () -> JsonAdapter<ProfileEndpointModel> {
    override fun invoke(): JsonAdapter<ProfileEndpointModel> =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ProfileEndpointModel::class.java)
}
