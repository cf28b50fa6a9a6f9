/*
 * Gson model whose tracks come from a "nowplaying" or "nowPlaying" array, or an empty list when
 * that array is absent.
 */
package com.renvolia.templateapp.core.tracks

import app.feed3.TrackList
import com.google.gson.annotations.SerializedName

class TracksResponse: TrackList<NowPlaying> {

    @SerializedName(value = "nowplaying", alternate = ["nowPlaying"])
    var nowPlaying: List<NowPlaying>? = null

    override val tracks: List<NowPlaying> get() = nowPlaying ?: listOf()

}
