package com.obleno.datacollector.internal.model

import app.datacollector.mapping.StorageInfoMapper
import com.obleno.datacollector.internal.proto.messages.Profile

/**
 * Available and total internal and external storage, in bytes.
 */
data class StorageInfoModel(val availableInternalStorage: Long?, val totalInternalStorage: Long?, val availableExternalStorage: Long?, val totalExternalStorage: Long?) {
    companion object {
        fun instanceFromProtoStructure(proto: Profile.Storage): StorageInfoModel = StorageInfoMapper.instanceFromProtoStructure(proto)
    }
}
