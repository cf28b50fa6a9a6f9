/*
 * Turns the downloaded body of the link-social attach call into a UserAttachRSFeedResponse. The
 * framework's Feed hands the raw stream to onParseData, which decodes it with Gson and returns the
 * handler result it was given.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.linksocial

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.renvolia.framework.feed.Feed
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user.UserInfo
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user.UserInfoAdapter
import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import java.io.BufferedReader
import java.io.InputStreamReader

class UserAttachRSFeed(feedConfig: FeedConfig) : Feed<UserAttachRSFeedResponse>(feedConfig) {

    override fun onParseData(providerResult: DownloadResult, handlerResult: HandlerResult<UserAttachRSFeedResponse>): HandlerResult<UserAttachRSFeedResponse> {

        val bufferedReader = BufferedReader(InputStreamReader(providerResult.inputStream))

        // json parse using Gson
        val gson = GsonBuilder()
            .registerTypeAdapter(UserInfo::class.java, UserInfoAdapter(Gson()))
            .create()
        // Gson sends every UserInfo in the tree through UserInfoAdapter. Invalid JSON throws here,
        // before data is assigned.
        handlerResult.data = gson.fromJson(bufferedReader, UserAttachRSFeedResponse::class.java)

        return handlerResult
    }

}
