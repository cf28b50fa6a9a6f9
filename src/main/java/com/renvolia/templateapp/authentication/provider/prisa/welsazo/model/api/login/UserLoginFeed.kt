/*
 * Parses the downloaded login response for the framework's Feed pipeline. onParseData reads the
 * whole stream as JSON into a UserLoginResponse and returns the same handler result with its data
 * filled in.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.login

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

class UserLoginFeed(feedConfig: FeedConfig) : Feed<UserLoginResponse>(feedConfig) {

    override fun onParseData(providerResult: DownloadResult, handlerResult: HandlerResult<UserLoginResponse>): HandlerResult<UserLoginResponse> {

        val bufferedReader = BufferedReader(InputStreamReader(providerResult.inputStream))

        // json parse using Gson
        val gson = GsonBuilder()
            .registerTypeAdapter(UserInfo::class.java, UserInfoAdapter(Gson()))
            .create()
        // Registering UserInfoAdapter makes Gson route each UserInfo, such as Entity's _Output,
        // through it. Malformed JSON throws here and leaves data unset.
        handlerResult.data = gson.fromJson(bufferedReader, UserLoginResponse::class.java)

        return handlerResult
    }

}
