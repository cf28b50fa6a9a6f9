/*
 * A track entry that Gson fills from the tracks feed and that also serves as a Service2 playable
 * item. After Gson sets the raw string fields, gsonPostProcess derives start, duration and end
 * times in milliseconds, a formatted start time, the Service2 identity fields, an on-demand source
 * for the preview URL and a LinkType for each link. The track-prefixed getters expose the raw
 * fields. The link lookups return data from the first link of a requested type.
 */
package com.renvolia.templateapp.core.tracks

import com.google.gson.annotations.SerializedName
import com.renvolia.framework.gson.GsonPostProcessable
import com.renvolia.framework.player.Service2
import com.renvolia.framework.utils.dtm.DateTimeManager
import com.renvolia.framework.utils.extensions.sha1
import com.renvolia.templateapp.core.TemplateAppCore
import app.logging3.w
import time.toTimeAsString

open class NowPlaying : Service2(),
    TrackType,
    GsonPostProcessable {

    companion object {
        /**
         * 5 × 60 × 1000 = 300000 ms, the duration used when none is given or it parses to zero.
         */
        private const val MIN_DURATION = 5 * 60 * 1000L

        const val TRACK_TYPE_AD_SPOT = "spot"

        const val TRACK_TYPE_SONG = "song"

        val dtm = DateTimeManager()
    }

    override var type: String? = null

    override var time: String? = null

    override var artist: String? = null

    @SerializedName("duration")
    var durationText: String? = null

    override var title: String? = null

    override var status: TrackStatus? = null

    override var links: List<TrackType.Link>? = null

    final override var startTimeMs = 0L
        private set

    /**
     * Until gsonPostProcess succeeds in parsing time, the duration stays at 300000 and the start
     * and end times stay 0.
     */
    final override var durationMs = MIN_DURATION
        private set

    final override var endTimeMs = 0L
        private set

    override var previewUrl: String? = null

    var itunesTrackUrl: String? = null

    val trackType: String?
        get() = type

    val trackTime: String?
        get() = time

    override var startTimeStr: String? = null

    val trackStartTimeStr: String?
        get() = startTimeStr

    val trackArtist: String?
        get() = artist

    val trackDuration: String?
        get() = durationText

    override var imageUrl: String? = null

    val trackTitle: String?
        get() = title

    val trackStatus: TrackStatus?
        get() = status

    val trackLinks: List<TrackType.Link>?
        get() = links

    val trackImageUrl: String?
        get() = imageUrl

    val trackPreviewUrl: String?
        get() = previewUrl

    override val iTunesTrackUrl: String?
        get() = itunesTrackUrl

    override fun gsonPostProcess() {
        try {
            // If time is null or does not parse, all timing fields keep their defaults and
            // startTimeStr stays null, but the steps after this block still run.
            dtm.parseDateTime(
                time
            )?.let { startDate ->
                startTimeMs = startDate.time

                // The parsed duration is taken as seconds: a value of 210 becomes 210000 ms, so
                // endTimeMs is the start time plus 210000.
                durationMs = durationText?.let { dur ->
                    dtm.parseDuration(dur) * 1000L
                } ?: 0L

                // A missing or zero duration becomes 300000 ms, so endTimeMs is never equal to
                // startTimeMs.
                durationMs = if (durationMs == 0L) MIN_DURATION else durationMs

                endTimeMs = startTimeMs + durationMs

                // Format it
                startTimeStr = startDate.toTimeAsString()
            }

            val previewUrl = this.previewUrl

            // The id is the SHA-1 of title and artist joined together, with a null part joined as
            // "null". Two tracks with the same title and artist therefore share an id.
            theId = (title + artist)
                .sha1()

            theTitle = title

            theDescription = artist

            theImageUrl = imageUrl

            val host = TemplateAppCore.getODIPBearerFor(
                previewUrl,
                "audio/mp3",
                false
            )
            val ip = TemplateAppCore.getODIPBearerFor(
                previewUrl,
                "audio/mp3",
                false
            )
            // A source is added only when at least one bearer is non-null.
            if (host != null || ip != null) {
                addSource(
                    Service2.OnDemandSource(
                        host,
                        ip
                    )
                )
            }

            // The prefixes are checked in order, so an "https" URL matches "http" and becomes WEB.
            // A null URL becomes UNKNOWN.
            links?.forEach { link ->
                link.type = when {
                    link.url?.startsWith("http") == true -> TrackType.LinkType.WEB
                    link.url?.startsWith("tel") == true -> TrackType.LinkType.TEL
                    link.url?.startsWith("sms") == true -> TrackType.LinkType.SMS
                    link.url?.startsWith("mailto") == true -> TrackType.LinkType.EMAIL
                    else -> TrackType.LinkType.UNKNOWN
                }
            }
        } catch (ex: Exception) {
            // Any exception ends post-processing at that point. Fields already set keep their
            // values, and only a warning is logged.
            w(
                this,
                ex,
                "Problem parsing track start and end time"
            )
        }
    }

    override fun toString(): String = "NowPlaying(title=$title, artist=$artist, duration=$durationText, time=$time)"

    /**
     * Returns null when links is null or no link has that type.
     */
    fun getLinkDescriptionForType(
        linkType: TrackType.LinkType
    ): String? = links?.firstOrNull { it.type == linkType }?.description

    fun getLinkUrlForType(
        linkType: TrackType.LinkType
    ): String? = links?.firstOrNull { it.type == linkType }?.url
}
