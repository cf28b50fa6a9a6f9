package com.obleno.datacollector.internal.model

import app.datacollector.mapping.SelfDeclaredRequestMapper
import com.obleno.datacollector.internal.proto.messages.SelfDeclared

/**
 * A self-declared request: who and when, the GDPR consent's raw value, and the declared value.
 */
data class SelfDeclaredRequestModel(
    val listenerID: String,
    val limitAdTracking: Boolean,
    val playerID: String,
    val installationID: String,
    val schemaVersion: Int,
    val clientVersion: String,
    val timestamp: Long,
    val privacyRegulations: String,
    val selfDeclared: String
) {
    companion object {
        fun instanceFromProtoStructure(proto: SelfDeclared.SelfDeclaredRequest): SelfDeclaredRequestModel = SelfDeclaredRequestMapper.instanceFromProtoStructure(proto)
    }
}
