/*
 * Play services wearable listener service that logs data, capability and message events. Only
 * capability changes go further, to WearableProviderAndroid, which records them and recomputes
 * which nodes are compatible.
 */
package com.renvolia.framework.wearable.android

import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.MessageEvent
import app.logging3.Logger

public open class WearableListenerService : com.google.android.gms.wearable.WearableListenerService() {

    override fun onDataChanged(buff: DataEventBuffer) {
        buff.forEach { Logger.d(this, "onDataChanged $it") }
    }

    override fun onCapabilityChanged(capabilityInfo: CapabilityInfo) {
        super.onCapabilityChanged(capabilityInfo)
        Logger.d(this, "onCapabilityChanged : ${capabilityInfo.name}")
        WearableProviderAndroid.onCapabilityChanged(capabilityInfo)
    }

    /**
     * Messages that arrive here are only logged. Delivery to the app listener happens through the
     * message client listener that WearableProviderAndroid.init registers.
     */
    override fun onMessageReceived(ev: MessageEvent) {
        Logger.d(this, "onMessageReceived $ev")
    }

}
