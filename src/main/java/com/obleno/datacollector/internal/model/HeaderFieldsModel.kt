package com.obleno.datacollector.internal.model

import app.datacollector.mapping.HeaderFieldsMapper
import com.obleno.datacollector.internal.proto.messages.Common

/**
 * Who sent an upload and when: listener, player and installation ids, versions, time, and the consent values.
 */
data class HeaderFieldsModel(
    val listenerID: String,
    val limitAdTracking: Boolean,
    val playerID: String,
    val installationID: String,
    val schemaVersion: Int,
    val clientVersion: String,
    val timestamp: Long,
    val privacyRegulations: PrivacyRegulationsModel
) {
    companion object {
        fun instanceFromProtoStructure(proto: Common.HeaderFields): HeaderFieldsModel = HeaderFieldsMapper(null).instanceFromProtoStructure(proto)
    }
}
