/*
 * Presents a companion-only ad whose media is the bundled raw resource silence_for_30_seconds, so
 * the companion is shown while that track plays. The constructor takes the chosen companion
 * resource, its type, the selected companion and creative, and the full companion list.
 * addAdCompanion can later replace all of these with one HTML companion. VAST data such as
 * impressions, tracking, media files and verifications is reported as empty or null. skipOffset is
 * worked out again on each read from the current companion creative.
 */
package ad.interactive

import ad.model.AdParameters
import ad.model.Advertiser
import ad.model.VallaNo
import ad.model.CompanionVast
import ad.model.Creative
import ad.model.CreativeExtension
import ad.model.Impression
import ad.model.Pricing
import ad.model.VastExtension
import ad.model.Verification as VastVerification
import z0.ModuleAd
import obleno.core.AdUtils
import android.net.Uri
import com.obleno.interactivead.R
import com.ad.core.adBaseManager.AdFormat
import com.ad.core.adFetcher.model.Ad
import com.ad.core.adFetcher.model.MediaFile
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.cache.AssetQuality
import com.ad.core.companion.CompanionResourceType
import java.util.UUID

class CompanionAd(
    override val id: String? = null,
    override val adParametersString: String?,
    override var companionResource: String?,
    override var companionResourceType: CompanionResourceType?,
    override var selectedCompanionVast: CompanionVast?,
    override var selectedCreativeForCompanion: Creative?,
    override var hasFoundCompanion: Boolean,
    allCompanionsList: List<CompanionVast>
) : ModuleAd {

    override var preferredMaxBitRate: Int = 0

    override val allCompanions: List<CompanionVast> = allCompanionsList

    /**
     * Fixed at 30 seconds to match the silence resource; skipOffset also reads it.
     */
    override val duration: Double = 30.0

    /**
     * Builds a rawresource URI from the integer resource id; if building it throws, the URL
     * becomes null instead of failing construction.
     */
    override val mediaUrlString: String? =
        try {
            "${Uri.parse("rawresource:///${R.raw.silence_for_30_seconds}")}"
        } catch (e: Throwable) {
            null
        }

    override val adFormat: AdFormat = AdFormat.SILENCE_EXTENSION_FOR_VOICE_AD

    override val extensions: List<VastExtension> = emptyList()

    override val creativeExtensions: List<CreativeExtension> = emptyList()

    /**
     * Copied from the constructor value once; addAdCompanion later sets hasFoundCompanion but
     * leaves this field as it is.
     */
    override var hasCompanion: Boolean = hasFoundCompanion

    /**
     * Property initializers run in declaration order, so when apparentAdType is called here, the
     * properties above are already set and those below are not.
     */
    override var adType: Ad.AdType = apparentAdType()

    /**
     * Each object gets a new random UUID, even when two ads share the same id.
     */
    override val instanceId = UUID.randomUUID().toString()

    override val hasFoundMediaFile: Boolean = true

    override var assetQuality: AssetQuality = AssetQuality.HIGH

    override val isExtension: Boolean = true

    override fun addAdCompanion(htmlData: String) {
        this.companionResource = htmlData
        this.companionResourceType = CompanionResourceType.HTML
        // Must be assigned before the next line, which casts this property to a non-null
        // CompanionVast; because it was just set, the cast succeeds.
        this.selectedCompanionVast = CompanionVast(null, null, mutableListOf(htmlData))
        // Wraps the new companion in a VallaNo inside an otherwise empty Creative, so skipOffset
        // now reads this creative.
        this.selectedCreativeForCompanion = Creative(null, null, null, null, null, null, null, null, VallaNo(null, mutableListOf(selectedCompanionVast as CompanionVast)))
        this.hasFoundCompanion = true
    }

    override val adParameters: AdParameters?
        get() = null

    override val advertiser: Advertiser?
        get() = null

    override val allVastVerifications: List<VastVerification>
        get() = emptyList()

    override val errorUrlStrings: List<String>
        get() = emptyList()

    override val height: Int?
        get() = null

    override val inlineAd: Ad?
        get() = null

    override val pricing: Pricing?
        get() = null

    override val selectedCreativeForMediaUrl: Creative?
        get() = null

    override val selectedMediaFile: MediaFile?
        get() = null

    /**
     * Evaluated on every read, so after addAdCompanion it uses the replaced creative together with
     * the 30.0 duration.
     */
    override val skipOffset: Double?
        get() = AdUtils.getSkipOffsetFromStr(selectedCreativeForCompanion, duration)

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
