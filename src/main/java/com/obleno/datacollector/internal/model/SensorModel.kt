package com.obleno.datacollector.internal.model

import app.datacollector.mapping.SensorMapper
import com.obleno.datacollector.internal.proto.messages.Profile

/**
 * One hardware sensor of the device and its characteristics.
 */
data class SensorModel(val type: String, val key: Int?, val isDefault: Boolean, val name: String, val vendor: String, val version: Int, val power: Float, val resolution: Float, val minDelay: Int, val maximumRange: Float, val fifoMaxEventCount: Int?, val fifoReservedEventCount: Int?, val maxDelay: Int?, val reportingMode: Int?) {
    companion object {
        fun instanceFromProtoStructure(proto: Profile.Sensor): SensorModel = SensorMapper.instanceFromProtoStructure(proto)
    }
}
