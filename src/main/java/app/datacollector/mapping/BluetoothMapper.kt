package app.datacollector.mapping

import com.obleno.datacollector.internal.model.BluetoothDeviceModel
import com.obleno.datacollector.internal.model.BluetoothModel
import com.obleno.datacollector.internal.proto.messages.Common.Bluetooth
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Only fields with a presence check become null when unset; state is read directly, so an unset
 * state yields the protobuf default.
 */
class BluetoothMapper(marker: DefaultConstructorMarker?) {
    fun instanceFromProtoStructure(bluetooth: Bluetooth): BluetoothModel {
        val deviceName = if (bluetooth.hasDeviceName()) bluetooth.deviceName else null
        val connected = if (bluetooth.hasConnected()) bluetooth.connected else null
        // Devices keep their wire order, and an empty list maps to an empty list.
        return BluetoothModel(bluetooth.state, deviceName, connected, bluetooth.devicesList.map { BluetoothDeviceModel.Companion.instanceFromProtoStructure(it) })
    }
}
