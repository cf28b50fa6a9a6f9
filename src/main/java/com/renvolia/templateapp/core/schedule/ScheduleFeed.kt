/*
 * Reads a downloaded schedule JSON stream into a ScheduleResponse and returns it through the
 * handler result. The Gson instance registers PostProcessingEnabler so that post-processable types
 * get their setup hook after parsing.
 */
package com.renvolia.templateapp.core.schedule

import com.google.gson.GsonBuilder
import com.renvolia.framework.feed.Feed
import com.renvolia.framework.gson.PostProcessingEnabler
import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import java.io.BufferedReader
import java.io.InputStreamReader

class ScheduleFeed(feedConfig: FeedConfig) : Feed<ScheduleResponse>(feedConfig) {

    private var scheduleResponse: ScheduleResponse? = null

    override fun onParseData(providerResult: DownloadResult, handlerResult: HandlerResult<ScheduleResponse>): HandlerResult<ScheduleResponse> {
        val reader = BufferedReader(InputStreamReader(providerResult.inputStream))
        // Builds a new Gson on each parse. The result is also kept in scheduleResponse, which each
        // call replaces.
        scheduleResponse = GsonBuilder().registerTypeAdapterFactory(PostProcessingEnabler())
                .create().fromJson(reader, ScheduleResponse::class.java)
        handlerResult.data = scheduleResponse
        return handlerResult
    }

}
