package com.obleno.datacollector.internal.model

import app.datacollector.mapping.BluetoothMapper
import com.obleno.datacollector.internal.proto.messages.Common

/**
 * Bluetooth adapter state with its paired devices.
 */
data class BluetoothModel(val state: String, val deviceName: String?, val connected: Boolean?, val devices: List<BluetoothDeviceModel>) {
    companion object {
        fun instanceFromProtoStructure(proto: Common.Bluetooth): BluetoothModel = BluetoothMapper(null).instanceFromProtoStructure(proto)
    }
}
