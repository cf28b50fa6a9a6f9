package com.renvolia.templateapp.core.schedule

import com.renvolia.framework.gson.GsonPostProcessable
import com.renvolia.framework.player.Service2
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import app.comparison.isLessThan
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

class Episode : Service2(), GsonPostProcessable {

    @c_2("id") var episodeId: String? = null
    var programmeDate: String? = null
    @c_2("title") var episodeTitle: String? = null
    @c_2("description") var episodeDescription: String? = null
    @c_2("imageUrl") var episodeImageUrl: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var catchupAudioUrl: String? = null
    var catchupAudioMimeType: String? = null
    var seriesId: String? = null
    var segments: String? = null
    var images: List<Image>? = null

    val squareImage: String?
        get() = images?.firstOrNull { it.type == Image.Type.SQUARE }?.url

    val widescreenImage: String?
        get() = images?.firstOrNull { it.type == Image.Type.WIDESCREEN }?.url ?: episodeImageUrl

    /**
     * Derived fields are excluded from Gson in both directions, so they keep their defaults until
     * something sets them.
     */
    @a_2(serialize = false, deserialize = false)
    var dayOfTheYear: Int = 0

    @a_2(serialize = false, deserialize = false)
    var startTimeMs: Long? = null

    @a_2(serialize = false, deserialize = false)
    var endTimeMs: Long? = null

    override fun gsonPostProcess() {
        val preroll = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.CATCHUP).firstOrNull()?.getAdvertByType(Startup.AdvertType.AUDIO_PREROLL)
        val prerollActive = preroll != null && preroll.source == Startup.AdvertSource.IMA
        // Only an IMA pre-roll advert is handed to the bearers
        val advert = if (prerollActive) preroll else null

        // Both bearers of the on-demand source are built from the same catchup URL, and the MIME
        // type defaults to "audio/mpeg" when none is given.
        addSource(Service2.OnDemandSource(
                TemplateAppCore.getODIPBearerFor(catchupAudioUrl, catchupAudioMimeType
                        ?: "audio/mpeg", true, advert),
                TemplateAppCore.getODIPBearerFor(catchupAudioUrl, catchupAudioMimeType
                        ?: "audio/mpeg", true, advert)
        )
        )

        this.theId = episodeId
        this.theTitle = episodeTitle
        this.theDescription = episodeDescription
        // Prefers the square image, then the widescreen one, which itself falls back to
        // episodeImageUrl.
        this.theImageUrl = squareImage ?: widescreenImage

    }

    val isInPast: Boolean
        get() = endTimeMs.isLessThan(System.currentTimeMillis())

    val isOnAir: Boolean
        get() {
            val currentTimeMs = System.currentTimeMillis()
            // Falls back so a missing start or end time makes the episode never count as on air: a
            // null start becomes Long.MAX_VALUE and a null end becomes 0. Both bounds are
            // exclusive.
            return (currentTimeMs > (startTimeMs ?: Long.MAX_VALUE)) && (currentTimeMs < (endTimeMs
                    ?: 0L))
        }

}
