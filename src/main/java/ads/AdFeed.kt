/*
 * Parses a downloaded feed stream as JSON into AdUnits using Gson with PostProcessingEnabler
 * registered as a type adapter factory. The parsed object is stored on the feed and placed in the
 * handler result that it returns.
 */
package ads

import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import com.google.gson.GsonBuilder
import com.renvolia.framework.feed.Feed
import com.renvolia.framework.gson.PostProcessingEnabler
import java.io.BufferedReader
import java.io.InputStreamReader

class AdFeed(feedConfig: FeedConfig): Feed<AdUnits>(feedConfig) {

    private var adUnits: AdUnits? = null

    override fun onParseData(
        providerResult: DownloadResult,
        handlerResult: HandlerResult<AdUnits>
    ): HandlerResult<AdUnits> {

        val reader = BufferedReader(InputStreamReader(providerResult.inputStream))

        // Gson
        adUnits = GsonBuilder()
            .registerTypeAdapterFactory(PostProcessingEnabler())
            .create()
            .fromJson(reader, AdUnits::class.java)

        // The same parsed object is kept in adUnits and also returned as data, so a JSON null
        // gives null data.
        handlerResult.data = adUnits

        return handlerResult
    }

}
