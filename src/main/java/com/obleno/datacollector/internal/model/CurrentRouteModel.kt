package com.obleno.datacollector.internal.model

import app.datacollector.mapping.CurrentRouteMapper
import com.obleno.datacollector.internal.proto.messages.Polling

/**
 * An audio route: its outputs and its inputs.
 */
data class CurrentRouteModel(val outputs: List<AudioDeviceModel>, val inputs: List<AudioDeviceModel>) {
    companion object {
        fun instanceFromProtoStructure(proto: Polling.CurrentRoute): CurrentRouteModel = CurrentRouteMapper(null).instanceFromProtoStructure(proto)
    }
}
