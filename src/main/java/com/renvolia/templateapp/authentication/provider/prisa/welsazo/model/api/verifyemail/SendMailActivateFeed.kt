/*
 * Turns a downloaded verify-email reply into a SendMailActivateResponse: the Feed framework calls
 * onParseData with the download, and the parsed object is stored on the handler result it passes
 * in and then returned.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.verifyemail

import com.google.gson.Gson
import com.renvolia.framework.feed.Feed
import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import java.io.BufferedReader
import java.io.InputStreamReader

class SendMailActivateFeed(feedConfig: FeedConfig) : Feed<SendMailActivateResponse>(feedConfig) {

    override fun onParseData(
        providerResult: DownloadResult,
        handlerResult: HandlerResult<SendMailActivateResponse>
    ): HandlerResult<SendMailActivateResponse> {
        val reader = BufferedReader(InputStreamReader(providerResult.inputStream))
        // Every constructor parameter has a default, so fields missing from the JSON keep those
        // defaults.
        handlerResult.data = Gson().fromJson(reader, SendMailActivateResponse::class.java)
        return handlerResult
    }
}
