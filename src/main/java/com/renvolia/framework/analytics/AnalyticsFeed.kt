/*
 * Fetches the analytics mapping file through the shared Feed download flow and parses its JSON
 * body into an AnalyticsMap.
 */
package com.renvolia.framework.analytics

import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import com.google.gson.Gson
import com.renvolia.framework.analytics.model.AnalyticsMap
import com.renvolia.framework.feed.Feed
import java.io.BufferedReader
import java.io.InputStreamReader

internal class AnalyticsFeed(feedConfig: FeedConfig) :
    Feed<AnalyticsMap>(feedConfig) {

    private var analyticsMap: AnalyticsMap? = null

    override fun onParseData(
        providerResult: DownloadResult,
        handlerResult: HandlerResult<AnalyticsMap>
    ): HandlerResult<AnalyticsMap> {
        val buffer = BufferedReader(InputStreamReader(providerResult.inputStream))
        // Gson reads the stream directly, so the whole file must be a single JSON object matching
        // AnalyticsMap.
        val mappedFile = Gson().fromJson(buffer, AnalyticsMap::class.java)
        analyticsMap = mappedFile
        // The parsed map is stored on the feed and also set as handlerResult.data, which is what
        // collectors such as MappingCollector receive.
        handlerResult.data = mappedFile
        return handlerResult
    }
}
