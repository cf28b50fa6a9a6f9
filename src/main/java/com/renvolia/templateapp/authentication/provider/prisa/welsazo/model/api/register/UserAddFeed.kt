/*
 * Turns the downloaded register reply into a UserAddResponse by streaming the body through Gson
 * and storing it on the handler result it returns.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.register

import com.google.gson.Gson
import com.renvolia.framework.feed.Feed
import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult

import java.io.BufferedReader
import java.io.InputStreamReader

class UserAddFeed(feedConfig: FeedConfig) : Feed<UserAddResponse>(feedConfig) {

    override fun onParseData(
        providerResult: DownloadResult,
        handlerResult: HandlerResult<UserAddResponse>
    ): HandlerResult<UserAddResponse> {
        val br = BufferedReader(InputStreamReader(providerResult.inputStream))
        // Gson reads straight from the reader, so the body is never held as one string; malformed
        // JSON makes fromJson throw.
        handlerResult.data = Gson().fromJson(br, UserAddResponse::class.java)
        return handlerResult
    }
}
