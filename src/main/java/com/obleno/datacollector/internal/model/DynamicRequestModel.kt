package com.obleno.datacollector.internal.model

import app.datacollector.mapping.DynamicRequestMapper
import com.obleno.datacollector.internal.proto.messages.Dynamic

/**
 * A motion sensor request: who and when, the GDPR consent's raw value, the window's first epoch and its accelerometer and gyroscope samples.
 */
data class DynamicRequestModel(
    val listenerID: String,
    val limitAdTracking: Boolean,
    val playerID: String,
    val installationID: String,
    val schemaVersion: Int,
    val clientVersion: String,
    val timestamp: Long,
    val privacyRegulations: String,
    val firstEntryEpoch: Long,
    val accList: List<SensorDataModel>,
    val gyroList: List<SensorDataModel>
) {
    companion object {
        fun instanceFromProtoStructure(proto: Dynamic.DynamicRequest): DynamicRequestModel = DynamicRequestMapper(null).instanceFromProtoStructure(proto)
    }
}
