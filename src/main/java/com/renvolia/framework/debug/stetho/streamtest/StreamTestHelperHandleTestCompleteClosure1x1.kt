/*
 * Finishes a stream test as a suspending block run in a CoroutineScope: it shares the report URIs
 * through the helper when the configuration asks, then passes the per-service results map to each
 * listener.
 */
package com.renvolia.framework.debug.stetho.streamtest

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import rk.PlaybackService

internal class StreamTestHelperHandleTestCompleteClosure1x1(private val testConfig: TestConfiguration,
                                                           private val helper: StreamTestHelper,
                                                           private val reportUris: List<Uri>,
                                                           private val results: HashMap<PlaybackService, TestResult>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shouldShare = testConfig.shareReport
        if (shouldShare) helper.sendReport(reportUris)
        // Listeners are notified whether or not the report was shared, and only after sendReport
        // has returned.
        helper.listeners.forEach {
            it.onTestComplete(results)
        }
    }
}
