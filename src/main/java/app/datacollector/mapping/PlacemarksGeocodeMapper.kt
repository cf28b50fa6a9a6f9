package app.datacollector.mapping

import com.obleno.datacollector.internal.model.PlacemarksGeocodeModel
import com.obleno.datacollector.internal.proto.messages.Tracking.PlacemarksGeocode
import kotlin.jvm.internal.DefaultConstructorMarker

class PlacemarksGeocodeMapper(marker: DefaultConstructorMarker?) {
    fun instanceFromProtoStructure(placemarksGeocode: PlacemarksGeocode): PlacemarksGeocodeModel {
        // Each optional string becomes null when its presence flag is off, so an absent field
        // stays distinct from an explicitly empty one. The same rule applies to every field below.
        val name = if (placemarksGeocode.hasName()) {
            placemarksGeocode.name
        } else {
            null
        }
        val subLocality = if (placemarksGeocode.hasSubLocality()) {
            placemarksGeocode.subLocality
        } else {
            null
        }
        val locality = if (placemarksGeocode.hasLocality()) {
            placemarksGeocode.locality
        } else {
            null
        }
        val country = if (placemarksGeocode.hasCountry()) {
            placemarksGeocode.country
        } else {
            null
        }
        val countryCode = if (placemarksGeocode.hasCountryCode()) {
            placemarksGeocode.countryCode
        } else {
            null
        }
        val postalCode = if (placemarksGeocode.hasPostalCode()) {
            placemarksGeocode.postalCode
        } else {
            null
        }
        val thoroughfare = if (placemarksGeocode.hasThoroughfare()) {
            placemarksGeocode.thoroughfare
        } else {
            null
        }
        val subThoroughfare = if (placemarksGeocode.hasSubThoroughfare()) {
            placemarksGeocode.subThoroughfare
        } else {
            null
        }
        val administrativeArea = if (placemarksGeocode.hasAdministrativeArea()) {
            placemarksGeocode.administrativeArea
        } else {
            null
        }
        val subAdministrativeArea = if (placemarksGeocode.hasSubAdministrativeArea()) {
            placemarksGeocode.subAdministrativeArea
        } else {
            null
        }
        val inlandWater = if (placemarksGeocode.hasInlandWater()) {
            placemarksGeocode.inlandWater
        } else {
            null
        }
        val ocean = if (placemarksGeocode.hasOcean()) {
            placemarksGeocode.ocean
        } else {
            null
        }
        // The repeated formatted address lines and areas of interest are passed through as they
        // are, and come through empty rather than null when none are set.
        return PlacemarksGeocodeModel(name, subLocality, locality, country, countryCode, postalCode, thoroughfare, subThoroughfare, administrativeArea, subAdministrativeArea,
            placemarksGeocode.formattedAddressLinesList, inlandWater, ocean, placemarksGeocode.areasOfInterestList)
    }
}
