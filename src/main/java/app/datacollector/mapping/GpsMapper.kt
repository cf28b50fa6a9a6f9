package app.datacollector.mapping

import com.obleno.datacollector.internal.model.GpsModel
import com.obleno.datacollector.internal.model.PlacemarksGeocodeModel
import com.obleno.datacollector.internal.proto.messages.Tracking.Gps
import kotlin.jvm.internal.DefaultConstructorMarker

class GpsMapper(marker: DefaultConstructorMarker?) {
    fun instanceFromProtoStructure(gps: Gps): GpsModel {
        // Only vAccuracy and provider become nullable; lat, long, alt, speed, epoch and hAccuracy
        // fall back to protobuf defaults when unset.
        val vAccuracy = if (gps.hasVAccuracy()) gps.vAccuracy else null
        val provider = if (gps.hasProvider()) gps.provider else null
        // The backticks are needed because long is a Kotlin keyword.
        return GpsModel(gps.lat, gps.`long`, gps.alt, gps.speed, gps.epoch, gps.hAccuracy, vAccuracy, provider, gps.placemarksGeocodeList.map { PlacemarksGeocodeModel.Companion.instanceFromProtoStructure(it) })
    }
}
