/*
 * Turns a decoded polling endpoint protobuf message into a PollingEndpointModel in one pass.
 * Nested messages go through each model type's own instanceFromProtoStructure, and scalars are
 * copied as they are. Optional fields are gated on their generated has-checks, so an unset field
 * becomes null rather than the protobuf default, and readers can tell an unreported value from
 * zero or empty.
 */
package app.datacollector.mapping

import com.obleno.datacollector.internal.model.ActivityData
import com.obleno.datacollector.internal.model.AdInfoModel
import com.obleno.datacollector.internal.model.AudioSessionModel
import com.obleno.datacollector.internal.model.BatteryModel
import com.obleno.datacollector.internal.model.BluetoothModel
import com.obleno.datacollector.internal.model.HeaderFieldsModel
import com.obleno.datacollector.internal.model.OutputModel
import com.obleno.datacollector.internal.model.PollingEndpointModel
import com.obleno.datacollector.internal.model.WifiModel
import com.obleno.datacollector.internal.proto.messages.Polling.PollingEndpoint

object PollingEndpointMapper {
    /**
     * Arguments are positional and must keep the model constructor's order. Headers are read
     * without a presence check, so an unset header gives the generated default instance. Activity
     * data is a repeated field: an empty list maps to null, while three entries map to a list of
     * three ActivityData values.
     */
    fun instanceFromProtoStructure(pollingEndpoint: PollingEndpoint): PollingEndpointModel = PollingEndpointModel(
        HeaderFieldsModel.instanceFromProtoStructure(pollingEndpoint.headerFields),
        if (pollingEndpoint.hasWifi()) WifiModel.instanceFromProtoStructure(pollingEndpoint.wifi) else null,
        if (pollingEndpoint.hasMicStatus()) pollingEndpoint.micStatus else null,
        if (pollingEndpoint.hasOutput()) OutputModel.instanceFromProtoStructure(pollingEndpoint.output) else null,
        if (pollingEndpoint.hasBattery()) BatteryModel.instanceFromProtoStructure(pollingEndpoint.battery) else null,
        if (pollingEndpoint.hasBluetooth()) BluetoothModel.instanceFromProtoStructure(pollingEndpoint.bluetooth) else null,
        if (pollingEndpoint.hasAdInfos()) AdInfoModel.instanceFromProtoStructure(pollingEndpoint.adInfos) else null,
        if (pollingEndpoint.hasBrightness()) pollingEndpoint.brightness else null,
        if (pollingEndpoint.hasUiMode()) pollingEndpoint.uiMode else null,
        if (pollingEndpoint.hasAudioSession()) AudioSessionModel.instanceFromProtoStructure(pollingEndpoint.audioSession) else null,
        if (pollingEndpoint.activityDataCount > 0) pollingEndpoint.activityDataList.map { ActivityData.instanceFromProtoStructure(it) } else null,
        if (pollingEndpoint.hasPermissions()) pollingEndpoint.permissions else null
    )
}
