package com.obleno.datacollector.payload

import com.obleno.datacollector.internal.model.ActivityData
import sensing.IdpHandler

/**
 * Handed to each outside-ad-break AnalyticsFeed as its polling source; each call reads current
 * activity data.
 */
class PollingDataFetcher(private val manager: IdpHandler) : () -> List<ActivityData> {
    override fun invoke(): List<ActivityData> = manager.activityManager.value.getDataForPolling()
}
