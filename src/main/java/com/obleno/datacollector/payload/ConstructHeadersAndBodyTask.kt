package com.obleno.datacollector.payload

import app.datacollector.sensing.DeviceInfoCollector
import app.datacollector.sensing.PollingCollector
import com.obleno.common.Utils
import com.obleno.datacollector.internal.model.AdInfoModel
import com.obleno.datacollector.internal.model.PollingEndpointModel
import lorveno.AdSdk

/**
 * Builds a poll's headers and JSON body from the device's current state, the collector's ad and
 * the activity data; returns (false, headers, empty body) when the body cannot be made.
 */
internal class ConstructHeadersAndBodyTask(private val collector: PollingCollector) : () -> Triple<Boolean, Map<String, String>, ByteArray> {
    override fun invoke(): Triple<Boolean, Map<String, String>, ByteArray> {
        val context = AdSdk.applicationContext
        val headers = DeviceInfoCollector.constructHttpHeadersMap(collector.advertisingId, collector.isLimitAdTrackingEnabled)
        return try {
            val model = PollingEndpointModel(
                DeviceInfoCollector.constructHeaderFieldsModel(collector.advertisingId, collector.isLimitAdTrackingEnabled),
                DeviceInfoCollector.getWifiModel(),
                DeviceInfoCollector.getMicrophoneStatus(context),
                DeviceInfoCollector.getAudioOutput(context),
                DeviceInfoCollector.getBatteryModel(context),
                DeviceInfoCollector.getBluetoothModel(context),
                collector.currentAd?.let { AdInfoModel(((it.duration ?: 0.0) * 1000).toLong(), it.id ?: "", Utils.getCurrentTimeMillis()) },
                DeviceInfoCollector.getBrightness(context),
                context?.resources?.configuration?.uiMode,
                DeviceInfoCollector.getAudioSession(context),
                collector.getActivityDataCallback(),
                null
            )
            Triple(true, headers, collector.poolingDataJsonAdapter.toJson(model).toByteArray())
        } catch (e: Exception) {
            Triple(false, headers, ByteArray(0))
        }
    }
}
