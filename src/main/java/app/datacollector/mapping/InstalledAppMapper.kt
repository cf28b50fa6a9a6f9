package app.datacollector.mapping

import com.obleno.datacollector.internal.model.InstalledAppModel
import com.obleno.datacollector.internal.proto.messages.Profile.InstalledApp
import kotlin.jvm.internal.DefaultConstructorMarker

class InstalledAppMapper(marker: DefaultConstructorMarker?) {
    fun instanceFromProtoStructure(installedApp: InstalledApp): InstalledAppModel {
        // The installed flag becomes null when unset, so an absent flag stays distinct from false.
        val installed = if (installedApp.hasInstalled()) installedApp.installed else null
        return InstalledAppModel(installedApp.name, installed)
    }
}
