package app.zc

import com.obleno.core.zc.ZCEventType
import com.obleno.core.zc.model.ZCConfig

/**
 * To receive the messages from [ZcConfigManager] you can register with [addListener][ZcConfigManager.addListener].
 *
 * [ZcConfigManager] sends its events to all currently registered [ZcConfigListener]s.
 */
interface ZcConfigListener {

    /**
     * Called with the current [zcConfig] and the [eventType] of the ZC event.
     */
    fun onReceiveZCEvent(zcConfig: ZCConfig, eventType: ZCEventType)
}
