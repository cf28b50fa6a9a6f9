package app.auth.session

import com.google.gson.Gson
import com.renvolia.framework.feed.Feed
import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * A [Feed] to handle and parse response containing user info.
 */

class UserInfoFeed internal constructor(feedConfig: FeedConfig) : Feed<UserInfo>(feedConfig) {

    private var userInfo: UserInfo? = null

    /**
     * Parses the whole response as one UserInfo; an empty body gives null data and bad JSON
     * throws.
     */
    override fun onParseData(providerResult: DownloadResult, handlerResult: HandlerResult<UserInfo>): HandlerResult<UserInfo> {
        // The stream is left open here for the caller to close.
        val baseReader = BufferedReader(InputStreamReader(providerResult.inputStream))
        val gson = Gson()
        userInfo = gson.fromJson(baseReader, UserInfo::class.java)
        handlerResult.data = userInfo
        return handlerResult
    }

}
