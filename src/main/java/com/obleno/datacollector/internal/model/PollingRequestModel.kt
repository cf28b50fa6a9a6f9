package com.obleno.datacollector.internal.model

import app.datacollector.mapping.PollingRequestMapper
import com.obleno.datacollector.internal.proto.messages.Polling

/**
 * A poll as the polling request message carries it: who and when, the GDPR consent's raw value, and each device signal present.
 */
data class PollingRequestModel(
    val listenerID: String,
    val limitAdTracking: Boolean,
    val playerID: String,
    val installationID: String,
    val schemaVersion: Int,
    val clientVersion: String,
    val timestamp: Long,
    val privacyRegulations: String,
    val wifi: WifiModel?,
    val micStatus: Int?,
    val output: OutputModel?,
    val battery: BatteryModel?,
    val bluetooth: BluetoothModel?,
    val adInfos: AdInfoModel?,
    val brightness: Double?,
    val uiMode: Int?,
    val audioSession: AudioSessionModel?,
    val permissions: String?
) {
    companion object {
        fun instanceFromProtoStructure(proto: Polling.PollingRequest): PollingRequestModel = PollingRequestMapper.instanceFromProtoStructure(proto)
    }
}
