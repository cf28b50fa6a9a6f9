package com.renvolia.templateapp.model.favourite.tracks

import com.renvolia.framework.player.Service
import com.renvolia.templateapp.core.tracks.TrackStatus
import com.renvolia.templateapp.core.tracks.TrackType
import java.io.Serializable

/**
 * Snapshot of a now-playing track's title, artist, image, preview and duration, copied at
 * construction so later track changes don't alter the favourite.
 */
class FavouriteTrack(nowPlayingTrack: TrackType) : Service(), TrackType, Serializable {

    private var trackTitle:       String? = null
    private var trackArtist:      String? = null
    private var trackImageUrl:    String? = null
    private var trackPreviewUrl:  String? = null
    private var trackDurationMs:  Long?   = null

    init {
        trackTitle      = nowPlayingTrack.getTitle()
        trackArtist     = nowPlayingTrack.getArtist()
        trackImageUrl   = nowPlayingTrack.getImageUrl()
        trackPreviewUrl = nowPlayingTrack.getPreviewUrl()
        trackDurationMs = nowPlayingTrack.getDurationMs()
    }

    override fun getITunesTrackUrl(): String                  { return "" }
    override fun getStartTimeStr(): String?                   { return "" }
    override fun getTitle():        String?                   { return trackTitle }
    override fun getArtist():       String?                   { return trackArtist }
    override fun getImageUrl():     String?                   { return trackImageUrl }
    override fun getTime():         String                    { return "" }
    /**
     * Always HISTORY, so a favourite is never treated as the live track.
     */
    override fun getStatus():       TrackStatus               { return TrackStatus.HISTORY }
    override fun getType():         String?                   { return "" }
    override fun getLinks():        MutableList<TrackType.Link>? { return null }
    override fun getStartTimeMs():  Long                      { return 0 }
    override fun getEndTimeMs():    Long                      { return 0 }
    /**
     * A missing duration reads as 0.
     */
    override fun getDurationMs():   Long                      { return trackDurationMs ?: 0 }
    override fun getPreviewUrl():   String?                   { return trackPreviewUrl }

}
