/*
 * Submits a click event under the given regulation and emits the response body.
 */
package app.consent5

import androidx.lifecycle.LiveDataScope
import consentapi.ClickPayload
import consentapi.ConsentResultUtil

internal suspend fun LiveDataScope<String>.clickEventEmitter(
    payload: PrivacyRegulation
) {
    val repository = ConsentResultUtil.repository
    // Copied before the clear below, so the payload keeps the queued items that the shared list
    // loses.
    val queryCopy: MutableList<Any> = ArrayList(repository.pending)
    val clickPayload = ClickPayload(queryCopy)
    repository.pending.clear()
    val responseBody = repository.submit(AnalyticsProvider.CLICK, clickPayload, payload)
    emit(responseBody)
}
