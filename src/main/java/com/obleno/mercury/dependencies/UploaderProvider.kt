/*
 * Builds the upload event queue from the plugin's endpoint and batch size, together with the
 * locator's database and its optional remote work manager.
 */
package com.obleno.mercury.dependencies

import androidx.work.multiprocess.RemoteWorkManager

import com.obleno.mercury.plugin.config.ConfigMercuryAnalyticsPlugin
import com.obleno.mercury.plugin.internal.db.MercuryEventDatabase

import mercury.events.MercuryEventQueue
import mercury.ServiceLocator

internal class UploaderProvider(
    private val plugin: ConfigMercuryAnalyticsPlugin,
    private val component: ServiceLocator
): () -> MercuryEventQueue {
    override fun invoke(): MercuryEventQueue {
        return MercuryEventQueue(
            plugin.mercuryEndpoint,
            component.eventDatabase.value as MercuryEventDatabase,
            component.workManager.value as RemoteWorkManager?,
            plugin.eventBatchSize
        )
    }
}
