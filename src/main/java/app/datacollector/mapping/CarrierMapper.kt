package app.datacollector.mapping

import com.obleno.datacollector.internal.model.CarrierModel
import com.obleno.datacollector.internal.proto.messages.Profile.Carrier
import kotlin.jvm.internal.DefaultConstructorMarker

class CarrierMapper(marker: DefaultConstructorMarker?) {
    fun instanceFromProtoStructure(carrier: Carrier): CarrierModel {
        // Name and country are read directly, so unset values arrive as empty strings; only
        // operatorCode can be null.
        val operatorCode = if (carrier.hasOperatorCode()) carrier.operatorCode else null
        return CarrierModel(carrier.name, carrier.country, operatorCode)
    }
}
