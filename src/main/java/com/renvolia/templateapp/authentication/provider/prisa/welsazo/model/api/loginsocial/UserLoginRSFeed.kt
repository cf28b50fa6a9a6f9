/*
 * Turns the downloaded body of a social login call into a UserLoginRSResponse by streaming it
 * through Gson.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.loginsocial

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

class UserLoginRSFeed(feedConfig: FeedConfig) : Feed<UserLoginRSResponse>(feedConfig) {

    override fun onParseData(
        providerResult: DownloadResult,
        handlerResult: HandlerResult<UserLoginRSResponse>
    ): HandlerResult<UserLoginRSResponse> {

        val br = BufferedReader(InputStreamReader(providerResult.inputStream))
        // The registered adapter makes every UserInfo in the tree, such as the Entity's _Output
        // field, go through UserInfoAdapter instead of default reflection.
        val gson = GsonBuilder().registerTypeAdapter(UserInfo::class.java, UserInfoAdapter(Gson())).create()

        // An empty body leaves data null, and malformed JSON makes Gson throw out of this method;
        // otherwise the same handlerResult is filled and returned.
        handlerResult.data = gson.fromJson(br, UserLoginRSResponse::class.java)

        return handlerResult
    }
}
