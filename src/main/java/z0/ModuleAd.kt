/*
 * Describes an ad as modules see it. It combines the VAST ad contract with the inline and wrapper
 * source ads, the creative, media file and companion picked for playback, and playback settings
 * such as bit rate and asset quality. Default methods derive values from that data: the ad type
 * comes from the inline ad or its media files, and click URLs come from the selected creative and
 * the wrapper chain.
 */
package z0

import com.ad.core.adBaseManager.AdFormat
import com.ad.core.adFetcher.model.Ad
import com.ad.core.adFetcher.model.MediaFile
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.cache.AssetQuality
import com.ad.core.companion.CompanionResourceType
import ads4.VastAd
import ad.model.AdParameters
import ad.model.Advertiser
import ad.model.CompanionVast
import ad.model.Creative
import ad.model.CreativeExtension
import ad.model.VastExtension
import ad.model.Impression
import ad.model.Pricing
import ad.model.Verification as VastVerification

interface ModuleAd : VastAd {
    override var adType: Ad.AdType
    override var hasCompanion: Boolean
    override val allCompanions: List<CompanionVast>
    override val adFormat: AdFormat
    override val id: String?
    override val instanceId: String
    val isExtension: Boolean
    override val duration: Double?
    override val pricing: Pricing?
    override val creativeExtensions: List<CreativeExtension>
    override val extensions: List<VastExtension>
    override val advertiser: Advertiser?
    override val adParameters: AdParameters?
    fun impressions(): List<Impression>
    fun mediaFiles(): List<MediaFile>
    fun trackingEvents(type: Tracking.EventType, metricType: Tracking.MetricType): List<Tracking>
    override val skipOffset: Double?
    override val height: Int?
    override val width: Int?

    var preferredMaxBitRate: Int
    var assetQuality: AssetQuality

    override val mediaUrlString: String?
    val inlineAd: Ad?
    fun apparentAdType(): Ad.AdType {
        // A type declared by the inline ad wins, and its media files are not checked.
        this.inlineAd?.adTypeEnumValue()?.let { return it }

        // Derive the type from the media files; an audio file ends the scan of its creative
        var adType: Ad.AdType? = null
        // The scan goes over every creative, so a later creative overwrites an earlier result. For
        // example, creatives [audio] then [video/mp4] give VIDEO.
        this.inlineAd?.inLine?.creatives?.forEach { creative ->
            creative.linear?.mediaFiles?.mediaFileList?.let { mediaFileList ->
                for (mediaFile in mediaFileList) {
                    // Prefix match ignores case, so "Audio/mpeg" counts. Within one creative,
                    // [video, audio] gives AUDIO, because the audio file is checked after the
                    // video one and overwrites it.
                    if (mediaFile.type.startsWith("audio", ignoreCase = true)) {
                        adType = Ad.AdType.AUDIO
                        break
                    }
                    if (mediaFile.type.startsWith("video", ignoreCase = true)) {
                        adType = Ad.AdType.VIDEO
                    }
                }
            }
        }
        // With no inline ad, no creatives, or no audio or video media types, the result is AUDIO.
        return adType ?: Ad.AdType.AUDIO
    }
    val allVastVerifications: List<VastVerification>
    val wrapperAds: List<Ad>?
    val companionResourceType: CompanionResourceType?
    val companionResource: String?
    val selectedCreativeForMediaUrl: Creative?
    val selectedCreativeForCompanion: Creative?
    val selectedMediaFile: MediaFile?
    val selectedCompanionVast: CompanionVast?
    val hasFoundCompanion: Boolean
    val hasFoundMediaFile: Boolean
    val adParametersString: String?

    val errorUrlStrings: List<String>

    fun getAllVideoClickTrackingUrlStrings(): List<String> {
        val trackingStrings = mutableListOf<String>()
        // Trackers from the selected creative come first. Entries with a null value are dropped,
        // and duplicates are kept.
        this.selectedCreativeForMediaUrl?.linear?.videoClicks?.clickTrackingList?.let {
            val a = it.mapNotNull { it.value }
            trackingStrings.addAll(a)
        }

        // Trackers from each wrapper's creatives follow, in wrapper order. For example, one
        // selected tracker plus two wrapper trackers gives a list of three.
        this.wrapperAds?.let {
            it.forEach {
                it.wrapper?.creatives?.forEach { creative ->
                    creative.linear?.videoClicks?.clickTrackingList?.let {
                        val a = it.mapNotNull { it.value }
                        trackingStrings.addAll(a)
                    }
                }
            }
        }

        // Returns a read-only copy, so callers cannot change the list that was built here.
        return trackingStrings.toList()
    }

    /**
     * Only the selected creative is used, never the wrappers. A missing creative, linear,
     * videoClicks or clickThrough gives null.
     */
    fun getVideoClickThroughUrlString(): String? {
        selectedCreativeForMediaUrl?.linear?.videoClicks?.let { videoClicks ->
            return videoClicks.clickThrough?.value
        }
        return null
    }

    fun addAdCompanion(htmlData: String)
}
