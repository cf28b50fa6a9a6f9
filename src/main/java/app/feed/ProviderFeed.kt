package app.feed

import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import com.renvolia.framework.feed.Feed

/**
 * Feed class implementation that does no parsing of its own: the handler result is returned unchanged.
 */
class ProviderFeed(feedConfig: FeedConfig) : Feed<Void?>(feedConfig) {

    /**
     * Returns the handler result untouched, so the result's payload type is always Void?.
     */
    override fun onParseData(providerResult: DownloadResult, handlerResult: HandlerResult<Void?>): HandlerResult<Void?> {
        return handlerResult
    }
}
