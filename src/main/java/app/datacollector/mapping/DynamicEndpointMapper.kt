package app.datacollector.mapping

import com.obleno.datacollector.internal.model.DynamicEndpointModel
import com.obleno.datacollector.internal.model.HeaderFieldsModel
import com.obleno.datacollector.internal.model.SensorDataModel
import com.obleno.datacollector.internal.proto.messages.Dynamic.DynamicEndpoint
import kotlin.jvm.internal.DefaultConstructorMarker

class DynamicEndpointMapper(marker: DefaultConstructorMarker?) {
    fun instanceFromProtoStructure(dynamicEndpoint: DynamicEndpoint): DynamicEndpointModel {
        // Header fields are read without a presence check, so an unset message maps from the
        // protobuf default instance.
        val headerFields = HeaderFieldsModel.Companion.instanceFromProtoStructure(dynamicEndpoint.headerFields)
        // Accelerometer and gyroscope samples are mapped the same way but kept as separate lists.
        val accList = dynamicEndpoint.accList.map { SensorDataModel.Companion.instanceFromProtoStructure(it) }
        val gyroList = dynamicEndpoint.gyroList.map { SensorDataModel.Companion.instanceFromProtoStructure(it) }
        // The firstEntryEpoch value is passed through unchanged.
        return DynamicEndpointModel(headerFields, dynamicEndpoint.firstEntryEpoch, accList, gyroList)
    }
}
