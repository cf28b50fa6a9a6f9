/*
 * Builds a SelfDeclaredRequestModel from a SelfDeclared.SelfDeclaredRequest message, copying
 * identifiers, the ad-tracking flag, schema and client versions, timestamp and the selfDeclared
 * payload.
 */
package app.datacollector.mapping

import com.obleno.core.privacy.GDPRConsent
import com.obleno.datacollector.internal.model.SelfDeclaredRequestModel
import com.obleno.datacollector.internal.proto.messages.SelfDeclared

object SelfDeclaredRequestMapper {
    /**
     * The consent argument is not read from the message: it is always GDPRConsent.NOT_APPLICABLE's
     * rawValue, passed eighth, between timestamp and selfDeclared.
     */
    fun instanceFromProtoStructure(selfDeclaredRequest: SelfDeclared.SelfDeclaredRequest): SelfDeclaredRequestModel {
        return SelfDeclaredRequestModel(
            selfDeclaredRequest.listenerID,
            selfDeclaredRequest.limitAdTracking,
            selfDeclaredRequest.playerID,
            selfDeclaredRequest.installationID,
            selfDeclaredRequest.schemaVersion,
            selfDeclaredRequest.clientVersion,
            selfDeclaredRequest.timestamp,
            GDPRConsent.NOT_APPLICABLE.rawValue,
            selfDeclaredRequest.selfDeclared
        )
    }
}
