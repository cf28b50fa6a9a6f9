/*
 * Copies the ad duration, ad ID and epoch of a Polling.AdInfo message, unchanged and in that
 * order, into a new AdInfoModel.
 */
package app.datacollector.mapping

import com.obleno.datacollector.internal.model.AdInfoModel
import com.obleno.datacollector.internal.proto.messages.Polling

object AdInfoMapper {
    fun instanceFromProtoStructure(adInfo: Polling.AdInfo): AdInfoModel {
        return AdInfoModel(
            adInfo.adDuration,
            adInfo.adID,
            adInfo.epoch
        )
    }
}
