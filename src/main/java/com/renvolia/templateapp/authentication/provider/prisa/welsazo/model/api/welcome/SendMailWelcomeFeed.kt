/*
 * Parses a downloaded body into a SendMailWelcomeResponse: the Feed base passes the DownloadResult
 * to onParseData, which decodes the stream with Gson and returns it on the handler result.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.welcome

import com.google.gson.Gson
import com.renvolia.framework.feed.Feed

import java.io.BufferedReader
import java.io.InputStreamReader

import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult

class SendMailWelcomeFeed(feedConfig: FeedConfig) : Feed<SendMailWelcomeResponse>(feedConfig) {
    override fun onParseData(
        providerResult: DownloadResult,
        handlerResult: HandlerResult<SendMailWelcomeResponse>
    ): HandlerResult<SendMailWelcomeResponse> {
        // Malformed JSON makes Gson throw, and an empty stream makes it return null here.
        handlerResult.data = Gson().fromJson(
            BufferedReader(
                InputStreamReader(providerResult.inputStream)
            ), SendMailWelcomeResponse::class.java
        )
        return handlerResult
    }
}
