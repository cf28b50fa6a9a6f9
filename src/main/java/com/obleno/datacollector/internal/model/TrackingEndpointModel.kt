package com.obleno.datacollector.internal.model

import app.datacollector.mapping.TrackingEndpointMapper
import com.obleno.datacollector.internal.proto.messages.Tracking

/**
 * A tracking upload's body: header fields and the location fix when there is one.
 */
data class TrackingEndpointModel(
    val headerFields: HeaderFieldsModel,
    val gps: GpsModel?
) {
    companion object {
        fun instanceFromProtoStructure(proto: Tracking.TrackingEndpoint): TrackingEndpointModel = TrackingEndpointMapper.instanceFromProtoStructure(proto)
    }
}
