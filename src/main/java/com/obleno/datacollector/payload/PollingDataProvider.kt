package com.obleno.datacollector.payload

import sensing.IdpHandler

/**
 * Reads the activity manager's lazy value on every call, so the polled data is fetched fresh each
 * time.
 */
class PollingDataProvider(private val manager: IdpHandler) : () -> Any? {
    override fun invoke(): Any? = manager.activityManager.value.getDataForPolling()
}
