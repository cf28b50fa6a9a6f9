/*
 * Keeps one app-wide styles feed and the last Styles it delivered. init builds the feed, which
 * reads from disk before the network, uses basic auth and has a bundled styles.json resource, and
 * then subscribes to it on the main dispatcher. Each successful emission replaces styles, and each
 * failure is only logged. getStyle reads the dark or light style and falls back to defaultStyle
 * while nothing has loaded. cleanUp stops the feed and clears both fields, so no new styles arrive
 * until init runs again.
 */
package com.renvolia.templateapp.core.styles

import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.resource.ResourceManager
import app.resources4.RawIds
import com.renvolia.templateapp.core.startup.Startup
import app.core.ConfigReader
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import app.feed.http.AdvertRequest
import app.feed.http.AdvertRequestBody
import app.feed.http.HttpFeed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.logging3.d
import app.logging3.e
import app.logging3.i

object StylesFeedRepo {

    var feed: StylesFeed? = null
        private set

    var styles: Styles? = null

    val defaultStyle =
        Styles.StyleDefault()

    /**
     * Only DARK selects the dark style, and every other StyleType gets the light one. Either
     * branch returns defaultStyle when styles is null or lacks that variant.
     */
    fun getStyle(
        styleType: Startup.StyleType
    ): Styles.Style =
        if (styleType == Startup.StyleType.DARK) {
            styles?.dark ?: defaultStyle
        } else {
            styles?.light ?: defaultStyle
        }

    fun init(
        config: ConfigReader,
        username: String,
        password: String
    ) {

        d(this, "init")

        // If the config has no api/styles value, the request URL is an empty string.
        feed = StylesFeed(
            FeedConfig(
                loadingStrategy = LoadingStrategy.DISK_THEN_NETWORK,
                provider = HttpFeed(
                    AdvertRequest(
                        feedName = "StylesFeed",
                        url = config.getValue(
                            "api",
                            "styles"
                        ) ?: "",
                        res = RawIds.styles,
                        headerBuilder = AdvertRequestBody(
                            basicAuthUsername = username,
                            basicAuthPassword = password,
                            contentType = "application/json",
                        )
                    )
                ),
                bundledResourceDescriptor = ResourceManager.resourceMap?.get("styles.json")
            )
        )

        // The collector runs on the main dispatcher, so styles is written from the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            feed?.openSubscription(
                object : FlowCollector<HandlerResult<Styles>> {
                    override suspend fun emit(value: HandlerResult<Styles>) {
                        // A null successful flag counts as a failure here.
                        if (value.successful == true) {
                            i(
                                this@launch,
                                "Styles feed refreshed successfully"
                            )
                            styles = value.data
                        } else {
                            // Logs with the exception when one is present, and otherwise with the
                            // coroutine scope as the tag and no exception.
                            value.exception?.let {
                                e(
                                    it,
                                    it,
                                    "Problem loading styles feed"
                                )
                            } ?: e(
                                this@launch,
                                "Problem loading styles feed"
                            )
                        }
                    }
                }
            )
        }
    }

    fun stopFeed() {
        feed?.stopFeed()
    }

    fun cleanUp() {
        stopFeed()
        feed = null
        styles = null
    }
}
