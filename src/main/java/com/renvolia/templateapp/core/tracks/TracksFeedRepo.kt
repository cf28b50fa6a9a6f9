/*
 * Holds at most one TracksFeedHelper at a time and forwards every query, start, clear-down and
 * observer call to it. init builds that helper from a station feature's URL. It wraps the URL in
 * an HTTP feed config and hands it over with the player and an ad-aware factory. Until init has
 * seen a feature with a URL, the helper is null. In that state the getters return null or an empty
 * list, and the other calls do nothing. Each successful init replaces the held helper, and this
 * object does not call clearDown on the one it drops.
 */
package com.renvolia.templateapp.core.tracks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import app.feed.http.AdvertRequest
import app.feed.http.HttpFeed
import app.logging3.d
import app.logging3.w

import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.feed.tracks.TracksFeed
import com.renvolia.framework.feed.tracks.TracksFeedHelper
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.applyDynamicParameters
import com.renvolia.templateapp.core.startup.Startup

import java.net.MalformedURLException
import java.net.URL

object TracksFeedRepo {

    /**
     * There is one listener instance, so every call to trackPreviewDidStartWhileStationWasPlaying
     * hands the same object to Player.
     */
    private val trackPreviewCompleteListener = TrackPreviewCompleteListener()

    /**
     * Null until init runs with a feature URL. Every forwarding method uses a safe call, so before
     * then they return null or empty, or do nothing.
     */
    private var helper: TracksFeedHelper<TracksResponse, NowPlaying>? = null

    fun clearDown() {
        helper?.clearDown()
    }

    /***************************************************************************************************
     * Get helper methods
     ***************************************************************************************************/

    fun getCurrentNowPlaying(): NowPlaying? = helper?.getCurrentNowPlaying()

    fun getFeed(): TracksFeed<TracksResponse>? = helper?.feed

    /**
     * Falls back to an empty list when there is no helper, whereas the observable getters return
     * null in that case.
     */
    fun getRecentlyPlayedList(): List<NowPlaying> = helper?.getRecentlyPlayedList() ?: emptyList()

    fun getRecentlyPlayedObservableList(): MutableLiveData<List<NowPlaying>>? =
        helper?.getRecentlyPlayedObservableList()

    fun getRecentlyPlayedPlusNowPlayingList(): List<NowPlaying> =
        helper?.getRecentlyPlayedPlusNowPlayingList() ?: emptyList()

    fun getRecentlyPlayedPlusNowPlayingObservableList(): MutableLiveData<List<NowPlaying>>? =
        helper?.getRecentlyPlayedPlusNowPlayingObservableList()

    /***************************************************************************************************
     * Init
     ***************************************************************************************************/

    fun init(tracksFeature: Startup.Station.Feature, player: PlayerController, hasInStreamAds: Boolean) {

        d(this, "init")

        // A feature with a null URL leaves helper unchanged, so whatever helper was set earlier
        // stays in use.
        tracksFeature.url?.let {

            // If the URL string cannot be parsed, the raw string is used unchanged. The feed is
            // still configured, just without the dynamic parameters.
            val feedUrl = try {
                URL(it).applyDynamicParameters()
            } catch (e: MalformedURLException) {
                w(this, e, "Could not apply dynamic url parameters")
                it
            }

            val advertRequest = AdvertRequest(
                "TracksFeed",
                feedUrl
            )
            val feedConfig = HttpFeed(advertRequest)

            val h = TracksFeedHelper<TracksResponse, NowPlaying>()
            // Stored before h.init runs, so the repo already points at the new helper even if its
            // initialisation throws.
            helper = h
            // The helper gets the feature's metadata-sync flag, the player, a factory that knows
            // whether the stream carries in-stream ads, and the HTTP feed config.
            h.init(
                tracksFeature.enableMetadataSync,
                player, TATracksFeedFactory(hasInStreamAds), feedConfig
            )

        }

    }

    /***************************************************************************************************
     * Start feed immediately
     ***************************************************************************************************/

    fun startFeedImmediate() {
        helper?.startFeedImmediate()
    }

    /***************************************************************************************************
     * LiveData observation helpers
     ***************************************************************************************************/

    fun startObservingCurrentNowPlaying(observer: Observer<NowPlaying>) {
        helper?.startObservingCurrentNowPlaying(observer)
    }

    fun startObservingRecentlyPlayedList(observer: Observer<List<NowPlaying>>) {
        helper?.startObservingRecentlyPlayedList(observer)
    }

    fun startObservingRecentlyPlayedPlusNowPlayingList(observer: Observer<List<NowPlaying>>) {
        helper?.startObservingRecentlyPlayedPlusNowPlayingList(observer)
    }

    /***************************************************************************************************
     * LiveData un-observation helpers
     ***************************************************************************************************/

    fun stopObservingCurrentNowPlaying(observer: Observer<NowPlaying>) {
        helper?.stopObservingCurrentNowPlaying(observer)
    }

    fun stopObservingRecentlyPlayedList(observer: Observer<List<NowPlaying>>) {
        helper?.stopObservingRecentlyPlayedList(observer)
    }

    fun stopObservingRecentlyPlayedPlusNowPlayingList(observer: Observer<List<NowPlaying>>) {
        helper?.stopObservingRecentlyPlayedPlusNowPlayingList(observer)
    }

    /***************************************************************************************************
     * Player Event Listener
     ***************************************************************************************************/

    fun trackPreviewDidStartWhileStationWasPlaying() {
        // Adds the listener on every call. Nothing in this object removes it.
        Player.addPlayerEventListener(trackPreviewCompleteListener)
    }

}
