/*
 * Switches the app to another station: stores the id in the preferences, clears content,
 * re-initialises the static feed repos and on-air features, then loads the station's content
 * feeds. Of the pair getContentFeedsForStation returns, the first list is loaded before the
 * callback and the second list only afterwards, through the two completion helpers. The callback
 * gets true when the first list is empty or fully loads, and false otherwise.
 */
package com.renvolia.templateapp.core.stationchange

import android.content.SharedPreferences
import app.feed3.AbstractFeedHandler
import app.logging3.info
import com.renvolia.framework.feed.startFeedsAsync
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.social.SocialFeedRepo
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DefaultStationChangeBehaviour(val appSettings: SharedPreferences?) : StationChangeBehaviour {

    /**
     * Nothing is reported back to the caller here; the outcome of the deferred feeds is only
     * logged.
     */
    private fun handleDeferredContentFeeds(deferredFeeds: ArrayList<AbstractFeedHandler<*>>) {
        if (deferredFeeds.isEmpty()) {
            info(this, "No template app deferred content feeds to load")
        } else {
            info(this, "Loading deferred content feeds")
            // The new scope on the main dispatcher is not awaited, so this returns at once and the
            // logging runs later on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                val wrapper = startFeedsAsync(this, deferredFeeds)
                wrapper.channel.collect {
                    // Checked on every emission; the emitted value itself is ignored, and only the
                    // wrapper's overall state decides when loading is finished.
                    if (wrapper.hasLoadedAllFeeds()) {
                        wrapper.mute()
                        if (wrapper.haveAllFeedsLoadedSuccessfully()) info(
                            wrapper,
                            "Template app deferred content feeds loaded successfully"
                        )
                        else info(
                            wrapper,
                            "Not all template app deferred content feeds were able to load"
                        )
                    }
                }
            }
        }
    }

    /**
     * Reports failure to the caller first, then still starts the deferred feeds, so a failed
     * switch does not skip them.
     */
    private fun onContentFeedsFailed(callback: ((Boolean) -> Unit)?, stationId: String) {
        callback?.invoke(false)
        handleDeferredContentFeeds(TemplateAppCore.getContentFeedsForStation(stationId).second as ArrayList<AbstractFeedHandler<*>>)
    }

    /**
     * Same order as the failure path: the callback sees true before any deferred feed has started.
     */
    private fun onContentFeedsLoaded(callback: ((Boolean) -> Unit)?, stationId: String) {
        callback?.invoke(true)
        handleDeferredContentFeeds(TemplateAppCore.getContentFeedsForStation(stationId).second as ArrayList<AbstractFeedHandler<*>>)
    }

    override fun switchStationTo(stationId: String, callback: ((Boolean) -> Unit)?) {
        // A null preferences object skips every step below, and the trailing elvis then reports
        // false and starts only the deferred feeds.
        appSettings?.also { appSettings ->

            // set the current station in the app settings shared preferences
            StartupFeedRepo.setCurrentStationId(stationId, appSettings)

            // clear current stations content
            TemplateAppCore.clearContent()

            // Without startup data the four repos are not re-initialised, but on-air features and
            // content feeds are still set up.
            StartupFeedRepo.startup?.also { startup ->

                // init static feed repos
                ODFeedRepo.init(startup)
                NewsFeedRepo.init(startup)
                YouTubeFeedRepo.init(startup)
                SocialFeedRepo.init(startup)
            }

            // init on air features
            TemplateAppCore.initOnAirFeatures(StartupFeedRepo.currentStationFeatures)

            // start all content feeds
            with(
                TemplateAppCore.getContentFeedsForStation(stationId).first
                        as ArrayList<AbstractFeedHandler<*>>
            ) {
                // Having no immediate feeds counts as success, so the callback gets true
                // synchronously, before switchStationTo returns.
                if (isEmpty()) {
                    info(
                        this@DefaultStationChangeBehaviour,
                        "No template app content feeds to load, initialisation complete"
                    )
                    onContentFeedsLoaded(callback, stationId)
                } else {
                    info(this@DefaultStationChangeBehaviour, "Loading template app content feeds...")
                    CoroutineScope(Dispatchers.Main).launch {
                        val wrapper = startFeedsAsync(this, this@with)
                        wrapper.channel.collect {
                            if (wrapper.hasLoadedAllFeeds()) {
                                wrapper.mute()
                                info(
                                    wrapper,
                                    "Template app content Feeds finished loading"
                                )
                                // A single failed feed is enough to report false to the callback.
                                if (wrapper.haveAllFeedsLoadedSuccessfully()) {
                                    info(
                                        wrapper,
                                        "Template app content feeds loaded successfully"
                                    )
                                    onContentFeedsLoaded(callback, stationId)
                                } else {
                                    info(
                                        wrapper,
                                        "Not all template app content feeds were able to load"
                                    )
                                    onContentFeedsFailed(callback, stationId)
                                }
                            }
                        }
                    }
                }
            }
        } ?: onContentFeedsFailed(callback, stationId)
    }

}
