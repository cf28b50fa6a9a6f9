/*
 * Takes a snapshot of a playing track as a favourite that is marked Serializable. The constructor
 * copies the title, artist, image URL, preview URL and duration from the given track once, so
 * later changes to that track do not show here. Every other TrackType property returns a fixed
 * value: empty strings, zero times, no links and HISTORY status.
 */
package com.renvolia.templateapp.model.favourite.tracks

import com.renvolia.framework.player.Service2 as Service
import com.renvolia.templateapp.core.tracks.TrackStatus
import com.renvolia.templateapp.core.tracks.TrackType
import java.io.Serializable

class FavouriteTrack(nowPlayingTrack: TrackType) : Service(), TrackType, Serializable {

    private var trackTitle:       String? = null
    private var trackArtist:      String? = null
    private var trackImageUrl:    String? = null
    private var trackPreviewUrl:  String? = null
    private var trackDurationMs:  Long?   = null

    init {
        trackTitle      = nowPlayingTrack.title
        trackArtist     = nowPlayingTrack.artist
        trackImageUrl   = nowPlayingTrack.imageUrl
        trackPreviewUrl = nowPlayingTrack.previewUrl
        trackDurationMs = nowPlayingTrack.durationMs
    }

    override val iTunesTrackUrl: String get()                 { return "" }
    /**
     * startTimeStr and type are nullable but return an empty string, while links returns null.
     */
    override val startTimeStr: String? get()                  { return "" }
    override val title:        String? get()                  { return trackTitle }
    override val artist:       String? get()                  { return trackArtist }
    override val imageUrl:     String? get()                  { return trackImageUrl }
    override val time:         String get()                   { return "" }
    /**
     * The status is HISTORY whatever status the source track had.
     */
    override val status:       TrackStatus get()              { return TrackStatus.HISTORY }
    override val type:         String? get()                  { return "" }
    override val links:        MutableList<TrackType.Link>? get() { return null }
    override val startTimeMs:  Long get()                     { return 0 }
    override val endTimeMs:    Long get()                     { return 0 }
    /**
     * A null duration from the source track reads as 0.
     */
    override val durationMs:   Long get()                     { return trackDurationMs ?: 0 }
    override val previewUrl:   String? get()                  { return trackPreviewUrl }

}
