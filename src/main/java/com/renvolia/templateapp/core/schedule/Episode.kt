/*
 * Holds one schedule entry parsed from JSON and turns it into a playable on-demand service. After
 * Gson fills the fields, gsonPostProcess adds catch-up audio bearers, passing an IMA pre-roll
 * advert when the current station's catch-up feature supplies one. It then copies the id, title,
 * description and image into the inherited fields. isInPast and isOnAir compare the millisecond
 * bounds against the current clock.
 */
package com.renvolia.templateapp.core.schedule

import com.renvolia.framework.gson.GsonPostProcessable
import com.renvolia.framework.player.Service2
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import app.comparison.isLessThan
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Episode : Service2(), GsonPostProcessable {

    @SerializedName("id") var episodeId: String? = null
    var programmeDate: String? = null
    @SerializedName("title") var episodeTitle: String? = null
    @SerializedName("description") var episodeDescription: String? = null
    @SerializedName("imageUrl") var episodeImageUrl: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var catchupAudioUrl: String? = null
    var catchupAudioMimeType: String? = null
    var seriesId: String? = null
    var segments: String? = null
    var images: List<Image>? = null

    /**
     * URL of the first SQUARE image, or null when there is no image list or no square entry.
     */
    val squareImage: String?
        get() = images?.firstOrNull { it.type == Image.Type.SQUARE }?.url

    /**
     * Falls back to the top-level imageUrl when no WIDESCREEN image is listed.
     */
    val widescreenImage: String?
        get() = images?.firstOrNull { it.type == Image.Type.WIDESCREEN }?.url ?: episodeImageUrl

    @Expose(serialize = false, deserialize = false)
    var dayOfTheYear: Int = 0

    @Expose(serialize = false, deserialize = false)
    var startTimeMs: Long? = null

    @Expose(serialize = false, deserialize = false)
    var endTimeMs: Long? = null

    /**
     * Runs after deserialisation, so catchupAudioUrl and its mime type are already filled. The
     * advert comes from the first CATCHUP feature of the station that is current at that moment.
     */
    override fun gsonPostProcess() {
        val preroll = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.CATCHUP).firstOrNull()?.getAdvertByType(Startup.AdvertType.AUDIO_PREROLL)
        val prerollActive = preroll != null && preroll.source == Startup.AdvertSource.IMA
        // Only an IMA pre-roll advert is handed to the bearers
        val advert = if (prerollActive) preroll else null

        // A null mime type defaults to audio/mpeg for both bearers.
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
        // The square image wins, then the widescreen one, then the plain imageUrl.
        this.theImageUrl = squareImage ?: widescreenImage

    }

    val isInPast: Boolean
        get() = endTimeMs.isLessThan(System.currentTimeMillis())

    /**
     * A missing start becomes Long.MAX_VALUE and a missing end becomes 0, so either null bound
     * makes this false. Both comparisons are strict, so the exact start or end millisecond counts
     * as off air.
     */
    val isOnAir: Boolean
        get() {
            val currentTimeMs = System.currentTimeMillis()
            return (currentTimeMs > (startTimeMs ?: Long.MAX_VALUE)) && (currentTimeMs < (endTimeMs
                    ?: 0L))
        }

}
