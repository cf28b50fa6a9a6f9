package com.obleno.datacollector.internal.model

import app.datacollector.mapping.DynamicEndpointMapper
import com.obleno.datacollector.internal.proto.messages.Dynamic

/**
 * A motion sensor upload's body: header fields, the window's first epoch and its samples.
 */
data class DynamicEndpointModel(
    val headerFields: HeaderFieldsModel,
    val firstEntryEpoch: Long,
    val accList: List<SensorDataModel>,
    val gyroList: List<SensorDataModel>
) {
    companion object {
        fun instanceFromProtoStructure(proto: Dynamic.DynamicEndpoint): DynamicEndpointModel = DynamicEndpointMapper(null).instanceFromProtoStructure(proto)
    }
}
