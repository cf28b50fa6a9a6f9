package com.renvolia.framework.feed

import app.feed3.AbstractFeedHandler
import app.feed3.HandlerResult
import app.resource.Disposable
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Internal wrapper class for multiple feeds channel
 *
 */
internal class AIMMultiFeedChannelWrapper(
    val channel: MutableSharedFlow<HandlerResult<*>>,
    val resultFeedMap: HashMap<AbstractFeedHandler<*>?, HandlerResult<*>?>
) : Disposable {

    /** Whether this wrapper is muted */
    private var muted = false

    /**
     * Stays null until openSubscription runs, so hasConsumedAllFeeds is false before any
     * subscription.
     */
    private var consumedFeeds: MutableList<AbstractFeedHandler<*>>? = null

    /** Whether this wrapped is disposed or not */
    private var disposed = true

    override fun dispose() {
        mute()
        resultFeedMap.clear()

        disposed = true
        consumedFeeds?.clear()
    }

    /**
     * Whether this wrapper channel has consumed all feeds
     *
     * @return True if so, otherwise false
     */
    fun hasConsumedAllFeeds(): Boolean {
        // Compares counts only: with three feeds in the map, three distinct matched results make
        // this true, and an empty map with an open subscription is true at once.
        return (consumedFeeds != null && consumedFeeds!!.size == resultFeedMap.size)
    }

    /**
     * Whether a specific [Feed] loaded successfully based on
     * whether it's [HandlerResult.successful] is true
     *
     * @param feed The [Feed] to check against
     * @return True if so, otherwise false
     */
    fun hasFeedLoadedSuccessfully(feed: Feed<*>): Boolean {
        return feed.let { f ->
            resultFeedMap[f]?.let { result ->
                result.successful
            } ?: false
        }
    }

    /**
     * Whether the result [HandlerResult]s have a value for [HandlerResult.successful]
     *
     * @return True if so, otherwise false
     */
    fun hasLoadedAllFeeds(): Boolean {
        resultFeedMap.forEach {
            // A null result or a null successful counts as not yet loaded; a false result still
            // counts as loaded.
            if (it.value?.successful == null) {
                return false
            }
        }
        return true
    }

    /**
     * Whether all [HandlerResult]s have all loaded, and whether they
     * were successful or not
     */
    fun haveAllFeedsLoadedSuccessfully(): Boolean {
        resultFeedMap.forEach {
            if (it.value?.successful == null || it.value!!.successful == false) {
                return false
            }
        }
        return true
    }

    /**
     * Mutes this channel
     */
    fun mute() {
        muted = true
    }

    // suspend and subscribe to the channel
    suspend fun openSubscription(callback: (HandlerResult<*>) -> Unit) {
        consumedFeeds = mutableListOf()
        channel.collect {
            // The map is inverted for each emission so a result can be traced back to its feed.
            // Results that compare equal collapse onto a single key.
            val map = resultFeedMap.entries.associate { it.value to it.key }

            val matchingFeed = map[it]

            matchingFeed?.let {
                // Each feed is added only once, so repeated results for the same feed do not
                // inflate the count.
                if (consumedFeeds != null && consumedFeeds!!.contains(matchingFeed).not()) {
                    consumedFeeds?.add(matchingFeed)
                }
            }

            // Runs for every emission, including results with no matching feed.
            callback(it)
        }
    }

    /**
     * Sends the [result] to channel back assuming channel is not muted
     *
     * @param result The [HandlerResult] to send back
     */
    suspend fun send(result: HandlerResult<*>) {
        // Results sent while muted are dropped, not queued; unMute does not replay them.
        if (muted.not()) {
            channel.emit(result)
        }
    }

    /**
     * Unmutes this channel
     */
    fun unMute() {
        muted = false
    }
}
