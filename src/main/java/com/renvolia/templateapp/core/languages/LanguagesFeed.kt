/*
 * Parses the downloaded languages JSON into a Languages object with Gson, stores it as the handler
 * result's data and returns that same handler result.
 */
package com.renvolia.templateapp.core.languages

import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import com.google.gson.Gson
import com.renvolia.framework.feed.Feed
import java.io.BufferedReader
import java.io.InputStreamReader

class LanguagesFeed(feedConfig: FeedConfig) : Feed<Languages>(feedConfig) {
    override fun onParseData(
        providerResult: DownloadResult,
        handlerResult: HandlerResult<Languages>,
    ): HandlerResult<Languages> {
        // Gson returns null for an empty stream, so data can be null even when parsing succeeds.
        handlerResult.data = Gson().fromJson(
            BufferedReader(InputStreamReader(providerResult.inputStream)),
            Languages::class.java
        )
        return handlerResult
    }
}
