/*
 * Turns a decoded polling request protobuf message into a PollingRequestModel. Identity, version
 * and timestamp fields are copied directly, so unset ones arrive as the protobuf scalar defaults.
 * The optional device readings follow the has-check pattern and become null when absent. Nested
 * readings are delegated to each model type's instanceFromProtoStructure.
 */
package app.datacollector.mapping

import com.obleno.core.privacy.GDPRConsent
import com.obleno.datacollector.internal.model.AdInfoModel
import com.obleno.datacollector.internal.model.AudioSessionModel
import com.obleno.datacollector.internal.model.BatteryModel
import com.obleno.datacollector.internal.model.BluetoothModel
import com.obleno.datacollector.internal.model.OutputModel
import com.obleno.datacollector.internal.model.PollingRequestModel
import com.obleno.datacollector.internal.model.WifiModel
import com.obleno.datacollector.internal.proto.messages.Polling.PollingRequest

object PollingRequestMapper {
    /**
     * The GDPR slot is always filled with GDPRConsent.NOT_APPLICABLE's raw value, whatever the
     * request carries. Unlike the endpoint mapping, no header fields or activity data are read
     * here. Arguments are positional, so their order must match the PollingRequestModel
     * constructor.
     */
    fun instanceFromProtoStructure(pollingRequest: PollingRequest): PollingRequestModel = PollingRequestModel(
        pollingRequest.listenerID,
        pollingRequest.limitAdTracking,
        pollingRequest.playerID,
        pollingRequest.installationID,
        pollingRequest.schemaVersion,
        pollingRequest.clientVersion,
        pollingRequest.timestamp,
        GDPRConsent.NOT_APPLICABLE.rawValue,
        if (pollingRequest.hasWifi()) WifiModel.instanceFromProtoStructure(pollingRequest.wifi) else null,
        if (pollingRequest.hasMicStatus()) pollingRequest.micStatus else null,
        if (pollingRequest.hasOutput()) OutputModel.instanceFromProtoStructure(pollingRequest.output) else null,
        if (pollingRequest.hasBattery()) BatteryModel.instanceFromProtoStructure(pollingRequest.battery) else null,
        if (pollingRequest.hasBluetooth()) BluetoothModel.instanceFromProtoStructure(pollingRequest.bluetooth) else null,
        if (pollingRequest.hasAdInfos()) AdInfoModel.instanceFromProtoStructure(pollingRequest.adInfos) else null,
        if (pollingRequest.hasBrightness()) pollingRequest.brightness else null,
        if (pollingRequest.hasUiMode()) pollingRequest.uiMode else null,
        if (pollingRequest.hasAudioSession()) AudioSessionModel.instanceFromProtoStructure(pollingRequest.audioSession) else null,
        if (pollingRequest.hasPermissions()) pollingRequest.permissions else null
    )
}
