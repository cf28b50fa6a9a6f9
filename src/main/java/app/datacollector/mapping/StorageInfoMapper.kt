/*
 * Converts a Profile.Storage message into a StorageInfoModel holding available and total sizes for
 * internal and external storage.
 */
package app.datacollector.mapping

import com.obleno.datacollector.internal.model.StorageInfoModel
import com.obleno.datacollector.internal.proto.messages.Profile

object StorageInfoMapper {
    /**
     * All four values are optional and checked separately, so a device reporting only internal
     * storage yields null for both external values.
     */
    fun instanceFromProtoStructure(storage: Profile.Storage): StorageInfoModel {
        return StorageInfoModel(
            if (storage.hasAvailableInternalStorage()) storage.availableInternalStorage else null,
            if (storage.hasTotalInternalStorage()) storage.totalInternalStorage else null,
            if (storage.hasAvailableExternalStorage()) storage.availableExternalStorage else null,
            if (storage.hasTotalExternalStorage()) storage.totalExternalStorage else null
        )
    }
}
