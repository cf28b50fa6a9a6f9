package com.obleno.datacollector.internal.model

import app.datacollector.mapping.AdInfoMapper
import com.obleno.datacollector.internal.proto.messages.Polling

/**
 * The ad playing when a poll was taken.
 */
data class AdInfoModel(val adDuration: Long, val adID: String, val epoch: Long) {
    companion object {
        fun instanceFromProtoStructure(proto: Polling.AdInfo): AdInfoModel = AdInfoMapper.instanceFromProtoStructure(proto)
    }
}
