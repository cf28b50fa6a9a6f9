/*
 * Turns a downloaded send-mail-unsubscribe body into a SendMailUnsubscribeResponse. The
 * onParseData override reads the download's input stream as JSON through Gson and stores the
 * parsed object on the handler result it was given.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.deleteUser

import com.google.gson.GsonBuilder
import com.renvolia.framework.feed.Feed
import app.feed3.FeedConfig
import app.feed3.DownloadResult
import app.feed3.HandlerResult
import java.io.BufferedReader
import java.io.InputStreamReader

class SendMailUnsubscribeFeed(feedConfig: FeedConfig) : Feed<SendMailUnsubscribeResponse>(feedConfig) {

    override fun onParseData(providerResult: DownloadResult, handlerResult: HandlerResult<SendMailUnsubscribeResponse>): HandlerResult<SendMailUnsubscribeResponse> {
        // A new default Gson is built on each call. Malformed JSON throws JsonSyntaxException, and
        // an empty body leaves data null.
        handlerResult.data = GsonBuilder().create().fromJson(BufferedReader(InputStreamReader(providerResult.inputStream)), SendMailUnsubscribeResponse::class.java)
        return handlerResult
    }
}
