/*
 * Declares how playback bearers are obtained: on-demand ones from an optional media URL and MIME
 * type, and high- or low-quality ones for a station, each with an optional advert, alongside the
 * IP and local players.
 */
package com.renvolia.templateapp.core

import com.renvolia.templateapp.core.startup.Startup
import rk.BasePlayer
import rk.MediaBearer
import rk.PlaybackBearer

interface BearerProvider {
    fun getODIPBearerFor(
        theMediaUrl: String? = null,
        theMimeType: String? = null,
        persistPlaybackPosition: Boolean = true,
        imaAdvert: Startup.Advert? = null
    ): PlaybackBearer?
    fun getHQIPBearerForStation(station: Startup.Station, imaAdvert: Startup.Advert?): PlaybackBearer?
    fun getLQIPBearerForStation(station: Startup.Station, imaAdvert: Startup.Advert?): PlaybackBearer?
    fun setIPPlayerProviderConfig(adsSwizzSDK: Startup.ObleNoSdk?)
    fun getIPPlayerProvider(): BasePlayer<*, PlaybackBearer>?
    fun getLocalPlayerProvider(): BasePlayer<*, MediaBearer>?
}
