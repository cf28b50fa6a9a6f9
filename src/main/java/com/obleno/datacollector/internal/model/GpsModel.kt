package com.obleno.datacollector.internal.model

import app.datacollector.mapping.GpsMapper
import com.obleno.datacollector.internal.proto.messages.Tracking

/**
 * A location fix with its accuracy, provider and geocoded placemarks.
 */
data class GpsModel(val lat: Double, val long: Double, val alt: Double, val speed: Double, val epoch: Long, val hAccuracy: Double, val vAccuracy: Double?, val provider: String?, val placemarksGeocode: List<PlacemarksGeocodeModel>) {
    companion object {
        fun instanceFromProtoStructure(proto: Tracking.Gps): GpsModel = GpsMapper(null).instanceFromProtoStructure(proto)
    }
}
