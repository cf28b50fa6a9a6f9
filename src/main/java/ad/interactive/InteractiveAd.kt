/*
 * Turns the parameters of a play-media-file request into an ad. The media URL, the duration and
 * the interactive info string come from PlayMediaFileParams, and every other value is fixed. It
 * reports no companion, creative, tracking, impressions or verifications, and addAdCompanion does
 * nothing, so companion fields stay null or false. Only hasCompanion, preferredMaxBitRate, adType
 * and assetQuality can change after construction.
 */
package ad.interactive

import ad.model.AdParameters
import ad.model.Advertiser
import ad.model.CompanionVast
import ad.model.Creative
import ad.model.CreativeExtension
import ad.model.Impression
import ad.model.Pricing
import ad.model.VastExtension
import ad.model.Verification as VastVerification
import z0.ModuleAd
import obleno.core.AdUtils
import com.ad.core.adBaseManager.AdFormat
import com.ad.core.adFetcher.model.Ad
import com.ad.core.adFetcher.model.MediaFile
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.cache.AssetQuality
import com.ad.core.companion.CompanionResourceType
import com.obleno.interactivead.internal.model.PlayMediaFileParams
import java.util.UUID

class InteractiveAd(
    override val id: String? = null,
    playMediaFileParams: PlayMediaFileParams
) : ModuleAd {

    /**
     * Starts false and is not changed by this class, because addAdCompanion ignores its input.
     */
    override var hasCompanion: Boolean = false

    override var preferredMaxBitRate: Int = 0

    /**
     * Divides by 1000 after converting to Double, so the fraction is kept: a mediaFileDuration of
     * 1500 gives 1.5.
     */
    override val duration: Double? = playMediaFileParams.mediaFileDuration.toDouble() / 1000

    override val mediaUrlString: String? = playMediaFileParams.mediaFile

    override val adFormat: AdFormat = AdFormat.EXTENSION

    override val extensions: List<VastExtension> = emptyList()

    override val creativeExtensions: List<CreativeExtension> = emptyList()

    /**
     * Initializers run in order, so apparentAdType sees duration, mediaUrlString and adFormat
     * already set, but not the properties declared below.
     */
    override var adType: Ad.AdType = apparentAdType()

    override val instanceId: String = UUID.randomUUID().toString()

    /**
     * The raw interactiveInfo string is exposed here, while the parsed adParameters stays null.
     */
    override val adParametersString: String? = playMediaFileParams.interactiveInfo

    override val hasFoundMediaFile: Boolean = true

    override var assetQuality: AssetQuality = AssetQuality.HIGH

    override val isExtension: Boolean = true

    override fun addAdCompanion(htmlData: String) {
        // Companions are ignored for this ad.
    }

    override val adParameters: AdParameters?
        get() = null

    override val advertiser: Advertiser?
        get() = null

    override val allCompanions: List<CompanionVast>
        get() = emptyList()
    override val allVastVerifications: List<VastVerification>
        get() = emptyList()

    override val companionResource: String?
        get() = null

    override val companionResourceType: CompanionResourceType?
        get() = null

    override val errorUrlStrings: List<String>
        get() = emptyList()

    override val hasFoundCompanion: Boolean
        get() = false

    override val height: Int?
        get() = null

    override val inlineAd: Ad?
        get() = null

    override val pricing: Pricing?
        get() = null

    override val selectedCompanionVast: CompanionVast?
        get() = null

    override val selectedCreativeForCompanion: Creative?
        get() = null

    override val selectedCreativeForMediaUrl: Creative?
        get() = null

    override val selectedMediaFile: MediaFile?
        get() = null

    /**
     * No creative is passed, so the skip offset depends only on duration, which is null when no
     * duration could be derived.
     */
    override val skipOffset: Double?
        get() = AdUtils.getSkipOffsetFromStr(null, duration)

    override val width: Int?
        get() = null

    override val wrapperAds: List<Ad>?
        get() = null

    override fun impressions(): List<Impression> {
        return emptyList()
    }

    override fun mediaFiles(): List<MediaFile> {
        return emptyList()
    }

    override fun trackingEvents(
        type: Tracking.EventType,
        metricType: Tracking.MetricType
    ): List<Tracking> {
        return emptyList()
    }
}
