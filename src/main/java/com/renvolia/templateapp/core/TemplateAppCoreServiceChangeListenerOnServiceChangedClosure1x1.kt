/*
 * Suspending block that re-sends TemplateAppCore's nowPlaying and episode through
 * notifyServiceMetaData, reading both values when invoked rather than when created.
 */
package com.renvolia.templateapp.core

import kotlinx.coroutines.CoroutineScope

internal class TemplateAppCoreServiceChangeListenerOnServiceChangedClosure1x1 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TemplateAppCore.notifyServiceMetaData(
            nowPlaying = TemplateAppCore.nowPlaying,
            episode = TemplateAppCore.episode
        )
    }
}
