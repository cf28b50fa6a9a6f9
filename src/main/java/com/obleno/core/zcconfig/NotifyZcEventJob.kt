/*
 * Maps an event code to a ZC event type and hands it with the config to the listener, if there is
 * one: code 0 gives INITIALIZED and every other code gives UPDATED.
 */
package com.obleno.core.zcconfig

import app.zc.ZcConfigListener
import com.obleno.core.zc.ZCEventType
import com.obleno.core.zc.model.ZCConfig

class NotifyZcEventJob(
    private val eventCode: Int,
    private val listener: ZcConfigListener?,
    private val config: ZCConfig,
) {

    suspend operator fun invoke() {
        val zcEvent = when (eventCode) {
            0 -> ZCEventType.INITIALIZED
            else -> ZCEventType.UPDATED
        }
        listener?.onReceiveZCEvent(config, zcEvent)
    }
}
