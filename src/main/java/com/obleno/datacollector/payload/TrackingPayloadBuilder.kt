package com.obleno.datacollector.payload

import android.location.Location
import lorveno.AdSdk
import app.datacollector.sensing.DeviceInfoCollector
import app.datacollector.sensing.LocationTracker
import com.obleno.datacollector.config.DataFormatEnum
import com.obleno.datacollector.internal.model.TrackingEndpointModel
import com.obleno.datacollector.internal.model.protoStructure

class TrackingPayloadBuilder(
    private val key: String,
    private val useCache: Boolean,
    private val location: Location?,
    private val client: LocationTracker
) {
    /**
     * Returns (success, headers, body); exceptions become (false, empty map, empty bytes).
     */
    suspend fun build(): Triple<Boolean, Map<String, String>, ByteArray> {
        try {
            val headerFields = DeviceInfoCollector.constructHeaderFieldsModel(key, useCache)
            val headerFieldsMap = DeviceInfoCollector.constructHttpHeadersMap(key, useCache)
            // Coordinates are limited to the configured number of decimals; location may be null.
            val gpsModel = DeviceInfoCollector.getGpsModel(
                AdSdk.applicationContext,
                location,
                client.zcConfigLocation.maxPrecisionDecimals
            )
            val trackingModel = TrackingEndpointModel(headerFields, gpsModel)
            // The format comes from the tracking config while precision comes from the location
            // config.
            val payloadJsonByteArray = when (client.zcConfigTracking.dataFormat) {
                DataFormatEnum.JSON -> {
                    client.trackingModelJsonAdapter.toJson(trackingModel).toByteArray()
                }
                DataFormatEnum.PROTOBUF -> {
                    // An absent proto structure yields an empty body that is still flagged as
                    // success.
                    trackingModel.protoStructure?.toByteArray() ?: "".toByteArray()
                }
            }
            return Triple(true, headerFieldsMap, payloadJsonByteArray)
        } catch (e: Exception) {
            return Triple(false, emptyMap(), ByteArray(0))
        }
    }
}
