/*
 * Assembles a LocalEventStore from the given Context and from the local store and event mapper
 * that the service locator already holds.
 */
package com.obleno.mercury.dependencies

import android.content.Context

import events.EventMapper
import events.LocalEventStore
import mercury.ServiceLocator
import storage.LocalStore

internal class EventRepositoryProvider(
    private val context: Context,
    private val component: ServiceLocator
): () -> LocalEventStore {
    override fun invoke(): LocalEventStore {
        // Both locator values are cast, so a value of any other type makes the cast throw instead
        // of building the store.
        return LocalEventStore(
            context = context,
            localStore = component.localStore.value as LocalStore,
            eventMapper = component.eventMapper.value as EventMapper
        )
    }
}
