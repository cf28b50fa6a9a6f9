package com.obleno.datacollector.internal.model

import app.datacollector.mapping.AudioSessionMapper
import com.obleno.datacollector.internal.proto.messages.Polling

/**
 * The audio session's current route and, when known, the available one.
 */
data class AudioSessionModel(val currentRoute: CurrentRouteModel, val availableRoute: CurrentRouteModel?) {
    companion object {
        fun instanceFromProtoStructure(proto: Polling.AudioSession): AudioSessionModel = AudioSessionMapper.instanceFromProtoStructure(proto)
    }
}
