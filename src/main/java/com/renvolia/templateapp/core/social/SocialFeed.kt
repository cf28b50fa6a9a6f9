/*
 * Reads the downloaded stream as JSON into a list of social items and hands that list back through
 * the same handler result it was given.
 */
package com.renvolia.templateapp.core.social

import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import com.google.gson.Gson
import com.renvolia.framework.feed.Feed
import java.io.BufferedReader
import java.io.InputStreamReader

class SocialFeed(feedConfig: FeedConfig)
    : Feed<List<SocialItem>>(feedConfig) {

    override fun onParseData(providerResult: DownloadResult, handlerResult: HandlerResult<List<SocialItem>>): HandlerResult<List<SocialItem>> {
        val reader = BufferedReader(InputStreamReader(providerResult.inputStream))
        // Gson yields null for an empty stream, so the result's data can end up null.
        val socialItems: ArrayList<SocialItem>? = Gson().fromJson(reader, SocialItemsTypeToken().type)
        handlerResult.data = socialItems
        return handlerResult
    }

}
