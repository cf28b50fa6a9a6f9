/*
 * Maps a Common.BluetoothDevice protobuf message to a BluetoothDeviceModel, copying name and
 * address directly and turning each missing optional field into null.
 */
package app.datacollector.mapping

import com.obleno.datacollector.internal.model.BluetoothDeviceModel
import com.obleno.datacollector.internal.proto.messages.Common

object BluetoothDeviceMapper {
    /**
     * profile, bluetoothClass and connected are checked one by one, so a message with only a
     * profile set gives null class and null connected.
     */
    fun instanceFromProtoStructure(bluetoothDevice: Common.BluetoothDevice): BluetoothDeviceModel {
        return BluetoothDeviceModel(
            bluetoothDevice.name,
            bluetoothDevice.address,
            if (bluetoothDevice.hasProfile()) bluetoothDevice.profile else null,
            if (bluetoothDevice.hasBluetoothClass()) bluetoothDevice.bluetoothClass else null,
            if (bluetoothDevice.hasConnected()) bluetoothDevice.connected else null
        )
    }
}
