/*
 * Reads the downloaded stream as JSON with Gson into a Styles object, stores it on the handler
 * result that the Feed base class passed in, and returns that same result.
 */
package com.renvolia.templateapp.core.styles

import com.google.gson.Gson
import com.renvolia.framework.feed.Feed
import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import java.io.BufferedReader
import java.io.InputStreamReader

class StylesFeed(feedConfig: FeedConfig) : Feed<Styles>(feedConfig) {
    override fun onParseData(
        providerResult: DownloadResult,
        handlerResult: HandlerResult<Styles>
    ): HandlerResult<Styles> {
        with(InputStreamReader(providerResult.inputStream)) {
            handlerResult.data = Gson().fromJson(
                BufferedReader(this),
                Styles::class.java
            )
            return handlerResult
        }
    }
}
