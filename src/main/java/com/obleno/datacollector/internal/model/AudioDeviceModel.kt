package com.obleno.datacollector.internal.model

import app.datacollector.mapping.AudioDeviceMapper
import com.obleno.datacollector.internal.proto.messages.Polling

/**
 * One audio input or output of a route.
 */
data class AudioDeviceModel(val name: String, val type: String, val voiceCallIO: Boolean?) {
    companion object {
        fun instanceFromProtoStructure(proto: Polling.AudioDevice): AudioDeviceModel = AudioDeviceMapper.instanceFromProtoStructure(proto)
    }
}
