package com.obleno.datacollector.internal.model

import app.datacollector.mapping.TrackingRequestMapper
import com.obleno.datacollector.internal.proto.messages.Tracking

/**
 * A tracking request: who and when, the GDPR consent's raw value, and the location fix when there is one.
 */
data class TrackingRequestModel(
    val listenerID: String,
    val limitAdTracking: Boolean,
    val playerID: String,
    val installationID: String,
    val schemaVersion: Int,
    val clientVersion: String,
    val timestamp: Long,
    val privacyRegulations: String,
    val gps: GpsModel?
) {
    companion object {
        fun instanceFromProtoStructure(proto: Tracking.TrackingRequest): TrackingRequestModel = TrackingRequestMapper.instanceFromProtoStructure(proto)
    }
}
