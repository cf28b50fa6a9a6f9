package com.obleno.datacollector.internal.model

import app.datacollector.mapping.OutputMapper
import com.obleno.datacollector.internal.proto.messages.Common

/**
 * Audio output volume level and whether a headphone jack is plugged.
 */
data class OutputModel(val level: Double, val jackPlugged: Boolean) {
    companion object {
        fun instanceFromProtoStructure(proto: Common.Output): OutputModel = OutputMapper(null).instanceFromProtoStructure(proto)
    }
}
