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
    fun getAdFormat(): AdFormat?

    /**
     * The Ad type associated with this ad
     */
    fun getAdType(): Ad.AdType?

    /**
     * Sets the Ad type of this ad
     */
    fun setAdType(adType: Ad.AdType?)

    /**
     * The Ad id
     */
    fun getId(): String?

    /**
     * The instance id of this ad
     */
    fun getInstanceId(): String?

    /**
     * The advertiser associated with this ad
     */
    fun getAdvertiser(): Advertiser?

    /**
     * Ad pricing model associated with this ad
     */
    fun getPricing(): Pricing?

    /**
     * The ad parameters associated with this ad
     */
    fun getAdParameters(): AdParameters?

    /**
     * The extensions associated with this ad
     */
    fun getExtensions(): List<VastExtension?>?

    /**
     * The extensions associated with the creative in this ad
     */
    fun getCreativeExtensions(): List<CreativeExtension?>?

    /**
     * Whether this ad has a companion
     */
    fun getHasCompanion(): Boolean

    /**
     * The list of all companion ads
     */
    fun getAllCompanions(): List<CompanionVast?>?

    /**
     * The skip offset associated with this ad
     */
    fun getSkipOffset(): Double?

    /**
     * The duration of the ad
     */
    fun getDuration(): Double?

    /**
     * The width of the ad
     */
    fun getWidth(): Int?

    /**
     * The height of the ad
     */
    fun getHeight(): Int?

    /**
     * The main media url string
     */
    fun getMediaUrlString(): String?
}
