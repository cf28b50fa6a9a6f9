package com.obleno.datacollector.internal.model

import app.datacollector.mapping.PlacemarksGeocodeMapper
import com.obleno.datacollector.internal.proto.messages.Tracking

/**
 * A geocoded placemark of a location fix.
 */
data class PlacemarksGeocodeModel(val name: String?, val subLocality: String?, val locality: String?, val country: String?, val countryCode: String?, val postalCode: String?, val thoroughfare: String?, val subThoroughfare: String?, val administrativeArea: String?, val subAdministrativeArea: String?, val formattedAddressLines: List<String>, val inlandWater: String?, val ocean: String?, val areasOfInterest: List<String>) {
    companion object {
        fun instanceFromProtoStructure(proto: Tracking.PlacemarksGeocode): PlacemarksGeocodeModel = PlacemarksGeocodeMapper(null).instanceFromProtoStructure(proto)
    }
}
