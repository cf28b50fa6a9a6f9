package com.obleno.datacollector.internal.model

import app.datacollector.mapping.BatteryMapper
import com.obleno.datacollector.internal.proto.messages.Common

/**
 * Battery level, status and charging flag.
 */
data class BatteryModel(val level: Double, val status: String, val charging: Boolean) {
    companion object {
        fun instanceFromProtoStructure(proto: Common.Battery): BatteryModel = BatteryMapper.instanceFromProtoStructure(proto)
    }
}
