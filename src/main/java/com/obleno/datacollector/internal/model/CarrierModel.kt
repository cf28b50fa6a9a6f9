package com.obleno.datacollector.internal.model

import app.datacollector.mapping.CarrierMapper
import com.obleno.datacollector.internal.proto.messages.Profile

/**
 * Mobile carrier name, country and operator code.
 */
data class CarrierModel(val name: String, val country: String, val operatorCode: String?) {
    companion object {
        fun instanceFromProtoStructure(proto: Profile.Carrier): CarrierModel = CarrierMapper(null).instanceFromProtoStructure(proto)
    }
}
