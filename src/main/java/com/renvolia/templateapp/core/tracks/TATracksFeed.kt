/*
 * Parses tracks feed JSON with a Gson that has PostProcessingEnabler registered as a type adapter
 * factory. When the station has no in-stream ads, it removes ad spots and stores the filtered list
 * as nowPlaying. The response, filtered or not, is set on the handler result and also kept in
 * tracksResponse.
 */
package com.renvolia.templateapp.core.tracks

import com.google.gson.GsonBuilder
import com.renvolia.framework.feed.tracks.TracksFeed
import com.renvolia.framework.gson.PostProcessingEnabler
import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import java.io.BufferedReader
import java.io.InputStreamReader

class TATracksFeed(
    feedConfig: FeedConfig,
    val hasInStreamAds: Boolean
) : TracksFeed<TracksResponse>(
    feedConfig
) {

    /**
     * Overwritten on each parse, so it holds the last parsed response.
     */
    private var tracksResponse: TracksResponse? = null

    override fun onParseData(
        providerResult: DownloadResult,
        handlerResult: HandlerResult<TracksResponse>
    ): HandlerResult<TracksResponse> {
        with(InputStreamReader(providerResult.inputStream)) {
            tracksResponse = GsonBuilder()
                .registerTypeAdapterFactory(PostProcessingEnabler())
                .create()
                .fromJson(
                    BufferedReader(this),
                    TracksResponse::class.java
                )

            // Tracks of type "spot" are dropped, and the other tracks keep their order. If tracks
            // is null, the list stays empty, but nowPlaying is assigned only when tracksResponse
            // itself is non-null.
            if (!hasInStreamAds) {
                val trackList = arrayListOf<NowPlaying>()
                tracksResponse?.tracks?.forEach { track ->
                    if (track.type != NowPlaying.TRACK_TYPE_AD_SPOT) {
                        trackList.add(track)
                    }
                }
                tracksResponse?.nowPlaying = trackList
            }

            handlerResult.data = tracksResponse

            return handlerResult
        }
    }
}
