/*
 * Reads the whole download stream as one JSON token object with Gson and returns it as the
 * handler's data.
 */
package app.auth.session

import com.google.gson.Gson
import com.renvolia.framework.feed.Feed
import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * A [Feed] to handle and parse the response containing the access and refresh tokens.
 */

class AuthTokenFeed internal constructor(feedConfig: FeedConfig) : Feed<AuthTokens>(feedConfig) {

    private var tokens: AuthTokens? = null

    override fun onParseData(providerResult: DownloadResult, handlerResult: HandlerResult<AuthTokens>): HandlerResult<AuthTokens> {
        val baseReader = BufferedReader(InputStreamReader(providerResult.inputStream))
        val gson = Gson()
        // Gson returns null for an empty stream and throws on malformed JSON. The last parsed
        // result is also kept in tokens.
        tokens = gson.fromJson(baseReader, AuthTokens::class.java)
        handlerResult.data = tokens
        return handlerResult
    }

}
