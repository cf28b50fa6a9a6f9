package app.datacollector.mapping

import com.obleno.core.privacy.GDPRConsent
import com.obleno.datacollector.internal.model.DynamicRequestModel
import com.obleno.datacollector.internal.model.SensorDataModel
import com.obleno.datacollector.internal.proto.messages.Dynamic.DynamicRequest
import kotlin.jvm.internal.DefaultConstructorMarker

class DynamicRequestMapper(marker: DefaultConstructorMarker?) {
    fun instanceFromProtoStructure(dynamicRequest: DynamicRequest): DynamicRequestModel {
        val accList = dynamicRequest.accList.map { SensorDataModel.Companion.instanceFromProtoStructure(it) }
        val gyroList = dynamicRequest.gyroList.map { SensorDataModel.Companion.instanceFromProtoStructure(it) }
        // Privacy regulations always take the NOT_APPLICABLE raw value here, whatever the request
        // carries.
        val privacyRegulations = GDPRConsent.NOT_APPLICABLE.rawValue
        // This is a positional constructor call, so the argument order must match
        // DynamicRequestModel field by field.
        return DynamicRequestModel(dynamicRequest.listenerID, dynamicRequest.limitAdTracking, dynamicRequest.playerID,
            dynamicRequest.installationID, dynamicRequest.schemaVersion, dynamicRequest.clientVersion,
            dynamicRequest.timestamp, privacyRegulations, dynamicRequest.firstEntryEpoch, accList,
            gyroList)
    }
}
