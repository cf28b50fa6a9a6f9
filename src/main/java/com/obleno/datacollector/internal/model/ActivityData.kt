package com.obleno.datacollector.internal.model

import app.datacollector.mapping.ActivityDataMapper
import com.obleno.datacollector.internal.proto.messages.Polling

/**
 * One activity transition the collector recorded: when, which activities (positional string) and the transition.
 */
data class ActivityData(val timestamp: Long, val activity: String, val transitionType: String?) {
    companion object {
        fun instanceFromProtoStructure(proto: Polling.ActivityData): ActivityData = ActivityDataMapper.instanceFromProtoStructure(proto)
    }
}
