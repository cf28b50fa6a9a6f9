package com.obleno.datacollector.payload

import android.os.Build
import lorveno.AdSdk
import app.datacollector.sensing.DeviceInfoCollector
import app.datacollector.sensing.ProfileUploader
import com.obleno.common.Utils
import com.obleno.datacollector.config.DataFormatEnum
import com.obleno.datacollector.internal.model.ProfileEndpointModel
import com.obleno.datacollector.internal.model.protoStructure

internal class ProfilePayloadBuilder(
    private val profileId: String?,
    private val useCache: Boolean,
    private val client: ProfileUploader
) {
    /**
     * Returns (success, HTTP headers, body); any exception yields (false, empty map, empty bytes)
     * instead of propagating.
     */
    suspend fun build(): Triple<Boolean, Map<String, String>, ByteArray> {
        try {
            var appVersion: String? = null
            // Without an application context the version stays null and is sent as such.
            AdSdk.applicationContext?.let {
                val versionName = Utils.getPackageVersionName(it)
                val versionCode = Utils.getPackageVersionCode(it)
                // Combines name and code, e.g. "2.1:45".
                appVersion = "$versionName:$versionCode"
            }
            // Header model and header map are built from the same id and cache flag so body and
            // HTTP headers agree.
            val headerFields = DeviceInfoCollector.constructHeaderFieldsModel(profileId, useCache)
            val headerFieldsMap = DeviceInfoCollector.constructHttpHeadersMap(profileId, useCache)
            val profileEndpointModel = ProfileEndpointModel(
                headerFields,
                AdSdk.applicationContext?.packageName,
                appVersion,
                null,
                DeviceInfoCollector.getStorageInfoModel(AdSdk.applicationContext),
                DeviceInfoCollector.getBatteryModel(AdSdk.applicationContext),
                DeviceInfoCollector.getBluetoothModel(AdSdk.applicationContext),
                DeviceInfoCollector.getWifiModel(),
                DeviceInfoCollector.getCarrierModel(AdSdk.applicationContext),
                DeviceInfoCollector.getLocaleModel(AdSdk.applicationContext),
                DeviceInfoCollector.getBrightness(AdSdk.applicationContext),
                Build.DEVICE,
                DeviceInfoCollector.getAudioOutput(AdSdk.applicationContext),
                DeviceInfoCollector.getMicrophoneStatus(AdSdk.applicationContext),
                Build.MODEL,
                Build.MANUFACTURER,
                Build.BOARD,
                Build.BRAND,
                Build.PRODUCT,
                Build.VERSION.RELEASE,
                DeviceInfoCollector.getSensorModelList(AdSdk.applicationContext),
                null
            )
            // The configured format picks the encoding; PROTOBUF falls back to an empty body when
            // no proto structure exists.
            val payloadJsonByteArray = when (client.zcConfigProfile.dataFormat) {
                DataFormatEnum.JSON -> {
                    client.profileModelJsonAdapter.toJson(profileEndpointModel).toByteArray()
                }
                DataFormatEnum.PROTOBUF -> {
                    profileEndpointModel.protoStructure?.toByteArray() ?: "".toByteArray()
                }
            }
            // Success here can still carry an empty PROTOBUF body.
            return Triple(true, headerFieldsMap, payloadJsonByteArray)
        } catch (e: Exception) {
            return Triple(false, emptyMap(), ByteArray(0))
        }
    }
}
