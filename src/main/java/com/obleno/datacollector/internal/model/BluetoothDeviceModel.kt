package com.obleno.datacollector.internal.model

import app.datacollector.mapping.BluetoothDeviceMapper
import com.obleno.datacollector.internal.proto.messages.Common

/**
 * A paired Bluetooth device; connected and profile are filled in once a profile proxy reports it.
 */
data class BluetoothDeviceModel(val name: String, val address: String, var profile: String?, val bluetoothClass: String?, var connected: Boolean?) {
    companion object {
        fun instanceFromProtoStructure(proto: Common.BluetoothDevice): BluetoothDeviceModel = BluetoothDeviceMapper.instanceFromProtoStructure(proto)
    }
}
