/*
 * Converts a Tracking.TrackingRequest message into a TrackingRequestModel, copying identifiers,
 * the ad-tracking flag, versions and timestamp, and mapping GPS when present.
 */
package app.datacollector.mapping

import com.obleno.core.privacy.GDPRConsent
import com.obleno.datacollector.internal.model.GpsModel
import com.obleno.datacollector.internal.model.TrackingRequestModel
import com.obleno.datacollector.internal.proto.messages.Tracking

object TrackingRequestMapper {
    /**
     * The consent value is fixed to GDPRConsent.NOT_APPLICABLE's rawValue rather than read from
     * the message; GPS is null when the message has none.
     */
    fun instanceFromProtoStructure(trackingRequest: Tracking.TrackingRequest): TrackingRequestModel {
        return TrackingRequestModel(
            trackingRequest.listenerID,
            trackingRequest.limitAdTracking,
            trackingRequest.playerID,
            trackingRequest.installationID,
            trackingRequest.schemaVersion,
            trackingRequest.clientVersion,
            trackingRequest.timestamp,
            GDPRConsent.NOT_APPLICABLE.rawValue,
            if (trackingRequest.hasGps()) GpsModel.instanceFromProtoStructure(trackingRequest.gps) else null
        )
    }
}
