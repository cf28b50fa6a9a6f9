package com.obleno.datacollector.internal.model

import app.datacollector.mapping.WifiMapper
import com.obleno.datacollector.internal.proto.messages.Common

/**
 * Wi-Fi connection flag, state and SSID.
 */
data class WifiModel(val connected: Boolean, val state: String?, val ssid: String?) {
    companion object {
        fun instanceFromProtoStructure(proto: Common.Wifi): WifiModel = WifiMapper.instanceFromProtoStructure(proto)
    }
}
