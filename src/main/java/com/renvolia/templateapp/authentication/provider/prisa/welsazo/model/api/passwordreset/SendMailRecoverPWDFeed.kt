/*
 * Parses the password-reset mail reply: the Feed base passes onParseData the downloaded stream,
 * Gson reads it straight into SendMailRecoverPWDFeedResponse, and that object is stored on the
 * handler result that is returned.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.passwordreset

import com.google.gson.Gson
import com.renvolia.framework.feed.Feed

import java.io.BufferedReader
import java.io.InputStreamReader

import app.feed3.FeedConfig
import app.feed3.HandlerResult
import app.feed3.DownloadResult

class SendMailRecoverPWDFeed(feedConfig: FeedConfig) :
    Feed<SendMailRecoverPWDFeedResponse>(feedConfig) {

    override fun onParseData(
        providerResult: DownloadResult,
        handlerResult: HandlerResult<SendMailRecoverPWDFeedResponse>
    ): HandlerResult<SendMailRecoverPWDFeedResponse> {
        val reader = BufferedReader(InputStreamReader(providerResult.inputStream))
        // Malformed JSON makes Gson throw here, while an empty stream yields null data.
        val parsedResult = Gson().fromJson(reader, SendMailRecoverPWDFeedResponse::class.java)
        handlerResult.data = parsedResult
        return handlerResult
    }
}
