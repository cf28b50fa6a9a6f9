package com.obleno.datacollector.internal.model

import app.datacollector.mapping.InstalledAppMapper
import com.obleno.datacollector.internal.proto.messages.Profile

/**
 * An app the collector looked for and whether it is installed.
 */
data class InstalledAppModel(val name: String, val installed: Boolean?) {
    companion object {
        fun instanceFromProtoStructure(proto: Profile.InstalledApp): InstalledAppModel = InstalledAppMapper(null).instanceFromProtoStructure(proto)
    }
}
