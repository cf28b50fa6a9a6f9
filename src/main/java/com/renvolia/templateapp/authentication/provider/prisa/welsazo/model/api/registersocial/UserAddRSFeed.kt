/*
 * Parses a downloaded response body into a UserAddRSResponse. onParseData wraps the download's
 * stream in a reader, lets Gson map the JSON onto the model classes and stores the result in the
 * handler result it returns.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.registersocial

import com.google.gson.Gson
import com.renvolia.framework.feed.Feed
import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import java.io.BufferedReader
import java.io.InputStreamReader

internal class UserAddRSFeed(feedConfig: FeedConfig) :
    Feed<UserAddRSResponse>(feedConfig) {

    override fun onParseData(
        providerResult: DownloadResult,
        handlerResult: HandlerResult<UserAddRSResponse>
    ): HandlerResult<UserAddRSResponse> {
        val jsonString = BufferedReader(InputStreamReader(providerResult.inputStream))
        val builder = Gson()
        // Gson returns null for an empty stream, so data can end up null; malformed JSON makes
        // fromJson throw instead.
        val jsonData = builder.fromJson(jsonString, UserAddRSResponse::class.java)
        handlerResult.data = jsonData
        return handlerResult
    }
}
