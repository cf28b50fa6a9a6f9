package com.obleno.datacollector.payload

import sensing.IdpHandler

/**
 * Handed to each outside-ad-break AnalyticsFeed as its polling source; each call reads current
 * activity data.
 */
class PollingDataFetcher(private val manager: IdpHandler) : () -> Any? {
    override fun invoke(): Any? = manager.activityManager.value.getDataForPolling()
}
