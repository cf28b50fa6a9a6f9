package app.datacollector.mapping

import com.obleno.datacollector.internal.model.HeaderFieldsModel
import com.obleno.datacollector.internal.model.PrivacyRegulationsModel
import com.obleno.datacollector.internal.proto.messages.Common.HeaderFields
import kotlin.jvm.internal.DefaultConstructorMarker

class HeaderFieldsMapper(marker: DefaultConstructorMarker?) {
    fun instanceFromProtoStructure(headerFields: HeaderFields): HeaderFieldsModel {
        // Every scalar is copied as stored, and privacyRegulations is converted to its model
        // without a presence check.
        return HeaderFieldsModel(
            headerFields.listenerID,
            headerFields.limitAdTracking,
            headerFields.playerID,
            headerFields.installationID,
            headerFields.schemaVersion,
            headerFields.clientVersion,
            headerFields.timestamp,
            PrivacyRegulationsModel.Companion.instanceFromProtoStructure(headerFields.privacyRegulations)
        )
    }
}
