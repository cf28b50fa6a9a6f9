/*
 * Parses a downloaded response stream into a UserGetByEmailResponse. The Feed base class supplies
 * the download, and onParseData decodes the body and hands it back in the handler result.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user

import com.google.gson.Gson
import com.renvolia.framework.feed.Feed
import java.io.BufferedReader
import java.io.InputStreamReader
import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult

class UserGetByEmailFeed(feedConfig: FeedConfig) : Feed<UserGetByEmailResponse>(feedConfig)
{
    override fun onParseData(
        providerResult: DownloadResult,
        handlerResult: HandlerResult<UserGetByEmailResponse>
    ):
            HandlerResult<UserGetByEmailResponse>
    {

        // InputStreamReader without a charset argument decodes with the platform default charset.
        val bufferedReader = BufferedReader(InputStreamReader(providerResult.inputStream))
        // Malformed JSON makes Gson throw here, and data is left unset.
        handlerResult.data = Gson().fromJson(bufferedReader, UserGetByEmailResponse::class.java)

        return handlerResult

    }
}
