/*
 * Builds a TrackingEndpointModel from a Tracking.TrackingEndpoint message, combining mapped header
 * fields with an optional GPS record.
 */
package app.datacollector.mapping

import com.obleno.datacollector.internal.model.GpsModel
import com.obleno.datacollector.internal.model.HeaderFieldsModel
import com.obleno.datacollector.internal.model.TrackingEndpointModel
import com.obleno.datacollector.internal.proto.messages.Tracking

object TrackingEndpointMapper {
    /**
     * Header fields are always mapped; GPS is mapped through GpsModel only when present, otherwise
     * null.
     */
    fun instanceFromProtoStructure(trackingEndpoint: Tracking.TrackingEndpoint): TrackingEndpointModel {
        return TrackingEndpointModel(
            HeaderFieldsModel.instanceFromProtoStructure(trackingEndpoint.headerFields),
            if (trackingEndpoint.hasGps()) GpsModel.instanceFromProtoStructure(trackingEndpoint.gps) else null
        )
    }
}
