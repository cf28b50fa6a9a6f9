/*
 * Maps a Common.Wifi message to a WifiModel, copying connected directly and turning missing state
 * or ssid into null.
 */
package app.datacollector.mapping

import com.obleno.datacollector.internal.model.WifiModel
import com.obleno.datacollector.internal.proto.messages.Common

object WifiMapper {
    fun instanceFromProtoStructure(wifi: Common.Wifi): WifiModel {
        return WifiModel(
            wifi.connected,
            if (wifi.hasState()) wifi.state else null,
            if (wifi.hasSsid()) wifi.ssid else null
        )
    }
}
