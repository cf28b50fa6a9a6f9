package com.obleno.datacollector.internal.model

import app.datacollector.mapping.PollingEndpointMapper
import com.obleno.datacollector.internal.proto.messages.Polling

/**
 * A poll's body: header fields and each device signal present, with the recent activity transitions.
 */
data class PollingEndpointModel(
    val headerFields: HeaderFieldsModel,
    val wifi: WifiModel?,
    val micStatus: Int?,
    val output: OutputModel?,
    val battery: BatteryModel?,
    val bluetooth: BluetoothModel?,
    val adInfos: AdInfoModel?,
    val brightness: Double?,
    val uiMode: Int?,
    val audioSession: AudioSessionModel?,
    val activityData: List<ActivityData>?,
    val permissions: String?
) {
    companion object {
        fun instanceFromProtoStructure(proto: Polling.PollingEndpoint): PollingEndpointModel = PollingEndpointMapper.instanceFromProtoStructure(proto)
    }
}
