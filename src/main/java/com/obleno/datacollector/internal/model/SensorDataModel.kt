package com.obleno.datacollector.internal.model

import app.datacollector.mapping.SensorDataMapper
import com.obleno.datacollector.internal.proto.messages.Dynamic

/**
 * One accelerometer or gyroscope sample: axes, time, and the accuracy/flag fields.
 */
data class SensorDataModel(val x: Double, val y: Double, val z: Double, val t: Long, val b: Boolean, val a: Int?) {
    companion object {
        fun instanceFromProtoStructure(proto: Dynamic.SensorData): SensorDataModel = SensorDataMapper.instanceFromProtoStructure(proto)
    }
}
