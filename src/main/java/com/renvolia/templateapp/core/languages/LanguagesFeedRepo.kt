/*
 * Holds the single languages feed and the most recently loaded Languages, and answers string
 * lookups for the selected language code. init builds a disk-then-network HTTP feed with
 * basic-auth JSON headers and a bundled fallback resource, then subscribes on the main dispatcher
 * so that each successful result replaces languages. getStrings and strings fall back to default
 * strings until data arrives. cleanUp stops the feed and resets the feed, the data and the code to
 * their starting values, with the code returning to en.
 */
package com.renvolia.templateapp.core.languages

import app.core.ConfigReader
import app.feed.http.AdvertRequest
import app.feed.http.AdvertRequestBody
import app.feed.http.HttpFeed
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import app.logging3.d
import app.logging3.e
import app.logging3.i
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.resource.ResourceManager
import app.resources4.RawIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object LanguagesFeedRepo {

    var languages: Languages? = null

    /**
     * Read only by getStrings, so a new code takes effect on the next lookup without reloading the
     * feed.
     */
    private var languageCode: String = "en"

    var feed: LanguagesFeed? = null
        private set

    fun init(config: ConfigReader, username: String, password: String) {
        d("init")
        feed = LanguagesFeed(
            FeedConfig(
                loadingStrategy = LoadingStrategy.DISK_THEN_NETWORK,
                provider = HttpFeed(
                    AdvertRequest(
                        feedName = "LanguagesFeed",
                        url = config.getValue("api", "languages") ?: "",
                        res = RawIds.languages,
                        headerBuilder = AdvertRequestBody(
                            basicAuthUsername = username,
                            basicAuthPassword = password,
                            contentType = "application/json"
                        )
                    )
                ),
                bundledResourceDescriptor = ResourceManager.resourceMap?.get("languages.json")
            )
        )
        CoroutineScope(Dispatchers.Main).launch {
            feed?.openSubscription { handlerResult: HandlerResult<Languages> ->
                if (handlerResult.successful == true) {
                    i("Languages feed refreshed successfully")
                    languages = handlerResult.data
                } else {
                    handlerResult.exception.let { t ->
                        if (t != null) {
                            t.e(t, "Problem loading languages feed")
                        } else {
                            e("Problem loading languages feed")
                        }
                    }
                }
            }
        }
    }

    fun cleanUp() {
        stopFeed()
        feed = null
        languages = null
        languageCode = "en"
    }

    fun stopFeed() {
        feed?.stopFeed()
    }

    fun setLanguageCode(languageCode: String) {
        d("setLanguageCode($languageCode)")
        this.languageCode = languageCode
    }

    /**
     * Gives the defaults when nothing has loaded yet or when getLanguage returns null for the
     * current code.
     */
    fun getStrings(): Languages.Language.Strings =
        languages?.getLanguage(languageCode)?.strings ?: Languages.DEFAULT_STRINGS

    val strings: Languages.Language.Strings
        @JvmName("strings") get() = getStrings()
}
