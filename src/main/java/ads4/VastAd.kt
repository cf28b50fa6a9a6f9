package ads4

import ad.model.AdParameters
import ad.model.Advertiser
import ad.model.CompanionVast
import ad.model.CreativeExtension
import ad.model.Pricing
import ad.model.VastExtension
import com.ad.core.adBaseManager.AdFormat
import com.ad.core.adFetcher.model.Ad

/**
 * Describes one VAST ad. The ad type is the only value that can be set. Every getter is nullable
 * except getHasCompanion. The list getters may return null or contain null entries, so callers
 * check both. Units for skip offset and duration are not stated here.
 */
interface VastAd {
    /**
     * The ad format associated with this ad
     */
    val adFormat: AdFormat?

    /**
     * The Ad type associated with this ad
     */
    var adType: Ad.AdType

    /**
     * The Ad id
     */
    val id: String?

    /**
     * The instance id of this ad
     */
    val instanceId: String?

    /**
     * The advertiser associated with this ad
     */
    val advertiser: Advertiser?

    /**
     * Ad pricing model associated with this ad
     */
    val pricing: Pricing?

    /**
     * The ad parameters associated with this ad
     */
    val adParameters: AdParameters?

    /**
     * The extensions associated with this ad
     */
    val extensions: List<VastExtension?>?

    /**
     * The extensions associated with the creative in this ad
     */
    val creativeExtensions: List<CreativeExtension?>?

    /**
     * Whether this ad has a companion
     */
    val hasCompanion: Boolean

    /**
     * The list of all companion ads
     */
    val allCompanions: List<CompanionVast?>?

    /**
     * The skip offset associated with this ad
     */
    val skipOffset: Double?

    /**
     * The duration of the ad
     */
    val duration: Double?

    /**
     * The width of the ad
     */
    val width: Int?

    /**
     * The height of the ad
     */
    val height: Int?

    /**
     * The main media url string
     */
    val mediaUrlString: String?
}
