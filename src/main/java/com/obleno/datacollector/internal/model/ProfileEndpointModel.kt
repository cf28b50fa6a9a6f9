package com.obleno.datacollector.internal.model

import app.datacollector.mapping.ProfileEndpointMapper
import com.obleno.datacollector.internal.proto.messages.Profile

/**
 * The device profile upload's body: header fields, app and device identity, storage, battery, radios, carrier, locale, audio, sensors and the installed apps looked for.
 */
data class ProfileEndpointModel(
    val headerFields: HeaderFieldsModel,
    val bundleId: String?,
    val bundleVersion: String?,
    val deviceName: String?,
    val storageInfo: StorageInfoModel?,
    val battery: BatteryModel?,
    val bluetooth: BluetoothModel?,
    val wifi: WifiModel?,
    val carrier: CarrierModel?,
    val locale: LocaleModel?,
    val brightness: Double?,
    val device: String?,
    val output: OutputModel?,
    val micStatus: Int?,
    val model: String?,
    val manufacturer: String?,
    val board: String?,
    val brand: String?,
    val product: String?,
    val osVersion: String?,
    val sensors: List<SensorModel>,
    val installedApps: List<InstalledAppModel>?
) {
    companion object {
        fun instanceFromProtoStructure(proto: Profile.ProfileEndpoint): ProfileEndpointModel = ProfileEndpointMapper.instanceFromProtoStructure(proto)
    }
}
