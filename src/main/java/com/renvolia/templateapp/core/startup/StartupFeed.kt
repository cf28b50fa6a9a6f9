/*
 * Parses a downloaded response body as JSON into a Startup with Gson. It stores the result in the
 * handler result's data and returns that same handler object.
 */
package com.renvolia.templateapp.core.startup

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.renvolia.framework.feed.Feed
import com.renvolia.framework.gson.PostProcessingEnabler
import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult

import java.io.BufferedReader
import java.io.InputStreamReader

class StartupFeed(feedConfig: FeedConfig) :
    Feed<Startup>(feedConfig) {

    override fun onParseData(
        providerResult: DownloadResult,
        handlerResult: HandlerResult<Startup>
    ): HandlerResult<Startup> {

        val reader = BufferedReader(InputStreamReader(providerResult.inputStream))

        // Untyped numeric JSON values become Long when whole and Double otherwise, instead of
        // always Double.
        handlerResult.data =
            GsonBuilder()
                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                .registerTypeAdapterFactory(PostProcessingEnabler())
                .create().fromJson(reader, Startup::class.java)

        return handlerResult
    }
}
