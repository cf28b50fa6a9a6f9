package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.userexists

import com.google.gson.Gson
import com.renvolia.framework.feed.Feed
import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Feed for requesting an Api that check user email availability
 */
class AvailableUserEmailFeed(feedConfig: FeedConfig) :
    Feed<AvailableUserEmailResponse>(feedConfig) {

    /**
     * Parses the JSON input stream into an [AvailableUserEmailResponse]
     */
    override fun onParseData(
        providerResult: DownloadResult,
        handlerResult: HandlerResult<AvailableUserEmailResponse>
    ): HandlerResult<AvailableUserEmailResponse> {
        // Decodes the stream through the platform default charset, so the body must arrive in that
        // encoding for non-ASCII emails to parse intact.
        val reader = BufferedReader(InputStreamReader(providerResult.inputStream))
        // Gson returns null for an empty body, leaving data null rather than an empty response;
        // malformed JSON throws out of this method.
        handlerResult.data = Gson().fromJson(reader, AvailableUserEmailResponse::class.java)
        return handlerResult
    }
}
