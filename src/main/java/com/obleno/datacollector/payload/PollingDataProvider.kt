package com.obleno.datacollector.payload

import com.obleno.datacollector.internal.model.ActivityData
import sensing.IdpHandler

/**
 * Reads the activity manager's lazy value on every call, so the polled data is fetched fresh each
 * time.
 */
class PollingDataProvider(private val manager: IdpHandler) : () -> List<ActivityData> {
    override fun invoke(): List<ActivityData> = manager.activityManager.value.getDataForPolling()
}
