/*
 * Turns a decoded profile endpoint protobuf message into a ProfileEndpointModel, covering device
 * identity, hardware, locale, connectivity and installed app data. Nested messages such as
 * storage, carrier and locale go through their model types' instanceFromProtoStructure. Optional
 * scalars such as the device name, model and OS version are copied only when present. Absent
 * optional fields become null rather than protobuf defaults.
 */
package app.datacollector.mapping

import com.obleno.datacollector.internal.model.BatteryModel
import com.obleno.datacollector.internal.model.BluetoothModel
import com.obleno.datacollector.internal.model.CarrierModel
import com.obleno.datacollector.internal.model.HeaderFieldsModel
import com.obleno.datacollector.internal.model.InstalledAppModel
import com.obleno.datacollector.internal.model.LocaleModel
import com.obleno.datacollector.internal.model.OutputModel
import com.obleno.datacollector.internal.model.ProfileEndpointModel
import com.obleno.datacollector.internal.model.SensorModel
import com.obleno.datacollector.internal.model.StorageInfoModel
import com.obleno.datacollector.internal.model.WifiModel
import com.obleno.datacollector.internal.proto.messages.Profile.ProfileEndpoint

object ProfileEndpointMapper {
    /**
     * Arguments are positional and must keep ProfileEndpointModel's constructor order; a swapped
     * pair such as model and manufacturer would still compile if both are strings. Headers are
     * read without a presence check. The sensor and installed app lists are mapped element by
     * element and are never null: an empty repeated field gives an empty list. Activity data in
     * the polling endpoint mapping differs, turning an empty list into null.
     */
    fun instanceFromProtoStructure(profileEndpoint: ProfileEndpoint): ProfileEndpointModel = ProfileEndpointModel(
        HeaderFieldsModel.instanceFromProtoStructure(profileEndpoint.headerFields),
        if (profileEndpoint.hasBundleId()) profileEndpoint.bundleId else null,
        if (profileEndpoint.hasBundleVersion()) profileEndpoint.bundleVersion else null,
        if (profileEndpoint.hasDeviceName()) profileEndpoint.deviceName else null,
        if (profileEndpoint.hasStorageInfo()) StorageInfoModel.instanceFromProtoStructure(profileEndpoint.storageInfo) else null,
        if (profileEndpoint.hasBattery()) BatteryModel.instanceFromProtoStructure(profileEndpoint.battery) else null,
        if (profileEndpoint.hasBluetooth()) BluetoothModel.instanceFromProtoStructure(profileEndpoint.bluetooth) else null,
        if (profileEndpoint.hasWifi()) WifiModel.instanceFromProtoStructure(profileEndpoint.wifi) else null,
        if (profileEndpoint.hasCarrier()) CarrierModel.instanceFromProtoStructure(profileEndpoint.carrier) else null,
        if (profileEndpoint.hasLocale()) LocaleModel.instanceFromProtoStructure(profileEndpoint.locale) else null,
        if (profileEndpoint.hasBrightness()) profileEndpoint.brightness else null,
        if (profileEndpoint.hasDevice()) profileEndpoint.device else null,
        if (profileEndpoint.hasOutput()) OutputModel.instanceFromProtoStructure(profileEndpoint.output) else null,
        if (profileEndpoint.hasMicStatus()) profileEndpoint.micStatus else null,
        if (profileEndpoint.hasModel()) profileEndpoint.model else null,
        if (profileEndpoint.hasManufacturer()) profileEndpoint.manufacturer else null,
        if (profileEndpoint.hasBoard()) profileEndpoint.board else null,
        if (profileEndpoint.hasBrand()) profileEndpoint.brand else null,
        if (profileEndpoint.hasProduct()) profileEndpoint.product else null,
        if (profileEndpoint.hasOsVersion()) profileEndpoint.osVersion else null,
        profileEndpoint.sensorsList.map { SensorModel.instanceFromProtoStructure(it) },
        profileEndpoint.installedAppsList.map { InstalledAppModel.instanceFromProtoStructure(it) }
    )
}
