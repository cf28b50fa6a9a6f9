/*
 * Wraps a parsed inline ad and its wrapper chain as a ModuleAd, choosing one media file and one
 * companion resource at construction and answering merged queries over the whole chain.
 * Construction runs media-file selection (unless ignoreMediaFiles is set) and then companion
 * selection, and both write into the privately set fields that later reads depend on. Media
 * selection filters inline creatives by ad type and picks a file by max bitrate, network state or
 * asset quality. Companion selection scans inline creatives first, then wrapper creatives. List
 * getters such as impressions, errors, verifications and extensions put inline entries before
 * wrapper entries.
 */
package talrolin

import ad.companion.CompanionEventListener
import z0.ModuleAd
import app.connectivity.toInternetConnectionType
import com.ad.core.adBaseManager.AdFormat
import com.ad.core.adFetcher.model.Ad
import com.ad.core.adFetcher.model.MediaFile
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.cache.AssetQuality
import com.ad.core.companion.AdCompanionResourceType
import com.ad.core.companion.CompanionResourceType
import com.ad.core.utils.phone.InternetConnectionType
import java.util.UUID
import kotlin.math.min
import core.manager.ConsentStore
import obleno.core.AdUtils
import ad.model.VallaNo
import ad.model.CompanionVast
import ad.model.Creative
import ad.model.Impression
import ad.model.Pricing
import ad.model.VastExtension
import ad.model.Verification

/**
 * The inline ad supplies the playable creatives, while each wrapper ad in wrapperAds only adds
 * tracking, errors, verifications, extensions, pricing and companion candidates. When
 * ignoreMediaFiles is true, no file is chosen and only the first inline creative is kept for
 * duration and tracking.
 */
class CompanionAdSource(
                                            override var id: String? = null,
                                            override val inlineAd: Ad,
                                            override val wrapperAds: List<Ad>,
                                            val ignoreMediaFiles: Boolean = false,
) : ModuleAd {
    companion object {
        /**
         * Both ranges use until, so each upper bound belongs to the next bucket: a bitrate equal
         * to the CEL_2_75G speed is medium, and one equal to the CEL_3_5G speed is high.
         */
        private val lowBitrateRange = 0 until InternetConnectionType.CEL_2_75G.averageDownloadSpeed
        private val mediumBitrateRange = InternetConnectionType.CEL_2_75G.averageDownloadSpeed until InternetConnectionType.CEL_3_5G.averageDownloadSpeed
    }

    /**
     * The setter turns a zero duration into null, so a creative that declares 0.0 reads as having
     * no known duration, while the -1.0 set in init is kept as is.
     */
    override var duration: Double? = null
        private set(value) {
            field = if (value == 0.0) null else value
        }

    override var mediaUrlString: String? = null
        private set

    /**
     * Set to true together with hasFoundCompanion whenever a companion is picked or injected, but
     * unlike hasFoundCompanion it can also be written from outside.
     */
    override var hasCompanion: Boolean = false

    override var adParametersString: String? = null

    override var selectedMediaFile: MediaFile? = null
        private set

    /**
     * True only after a file has been matched back to its inline creative, either by
     * selectMediaFile or by selectFallbackMediaFile; every reselection resets it first.
     */
    override var hasFoundMediaFile = false
        private set

    override var companionResource: String? = null
        private set

    override var companionResourceType: CompanionResourceType? = null
        private set

    override var selectedCompanionVast: CompanionVast? = null
        private set

    override var selectedCreativeForCompanion: Creative? = null
        private set

    /**
     * Acts as the stop flag for all four pick methods: once it is true, every loop breaks and
     * later passes do nothing.
     */
    override var hasFoundCompanion = false
        private set

    override val instanceId: String = UUID.randomUUID().toString()
    override val adFormat = AdFormat.NORMAL

    override var adType: Ad.AdType
        = apparentAdType()

    /**
     * Assigning a new quality re-runs selectMediaFile, so the duration, URL and selected creative
     * can all change after construction; the initial HIGH goes to the backing field without
     * calling the setter.
     */
    override var assetQuality: AssetQuality = AssetQuality.HIGH
        set(value) {
            field = value
            selectMediaFile()
        }
    /**
     * Any value above zero takes priority over assetQuality in selectMediaFile; zero leaves the
     * choice to assetQuality, and assigning a value re-runs selection.
     */
    override var preferredMaxBitRate: Int = 0
        set(value) {
            field = value
            selectMediaFile()
        }
    override var isExtension: Boolean = false
        private set
    override var selectedCreativeForMediaUrl: Creative? = null
        private set

    /**
     * This block must stay below the assetQuality and preferredMaxBitRate declarations, because
     * selectMediaFile reads both and property initializers run in declaration order.
     */
    init {
        if (ignoreMediaFiles) {
            // With media files ignored, only the first inline creative is kept, and a missing
            // linear duration becomes -1.0 instead of null.
            selectedCreativeForMediaUrl = inlineAd.inLine?.creatives?.firstOrNull()
            duration = selectedCreativeForMediaUrl?.linear?.duration ?: -1.0
        } else {
            selectMediaFile()
        }

        // Companion selection runs whether or not media files were ignored.
        selectCompanion()
    }

    /**
     * Replaces any companion found during construction with the given HTML and sets both found
     * flags, so later calls to selectCompanion-style pickers would stop at once.
     */
    override fun addAdCompanion(htmlData: String) {
        companionResource = htmlData
        companionResourceType = CompanionResourceType.HTML
        selectedCompanionVast = CompanionVast(htmlResources = mutableListOf(htmlData))
        // The synthetic Creative wraps the new CompanionVast so that selectedCreativeForCompanion
        // and allCompanions both point at the injected HTML.
        selectedCreativeForCompanion = Creative(vallaNo = VallaNo(companionList = mutableListOf(selectedCompanionVast!!)))
        hasFoundCompanion = true
        hasCompanion = true
    }

    /**
     * Returns a copy of the selected linear creative's ad parameters, or null when no creative was
     * selected.
     */
    override val adParameters get() = selectedCreativeForMediaUrl?.linear?.adParameters?.copy()

    /**
     * Collects into an insertion-ordered set, so a companion that appears in both the inline and a
     * wrapper creative, and compares equal, is listed once.
     */
    override val allCompanions: List<CompanionVast> get() {
        val vasts = mutableSetOf<CompanionVast>()
        inlineAd.inLine?.creatives?.forEach {
            it.vallaNo?.companionList?.also { vast ->
                vasts.addAll(vast)
            }
        }

        wrapperAds.forEach { adWrapperPair ->
            adWrapperPair.wrapper?.creatives?.forEach { creativeWrapper ->
                creativeWrapper.vallaNo?.companionList?.let { companionVast ->
                    vasts.addAll(companionVast)
                }
            }
        }

        // Adding the selected companion matters mainly after addAdCompanion, whose synthetic
        // CompanionVast is not part of any creative list; a companion picked from the creatives is
        // already in the set.
        selectedCompanionVast?.let {
            vasts.add(it)
        }

        return vasts.toList()
    }

    /**
     * Unlike allCompanions, this list keeps duplicates: the same verification found in the inline
     * ad and in a wrapper appears twice.
     */
    override val allVastVerifications: List<Verification> get() {
        val verifications: MutableList<Verification> = mutableListOf()
        inlineAd.inLine?.adVerifications?.also {
            verifications.addAll(it)
        }

        inlineAd.inLine?.extensions?.forEach {
            it.adVerifications?.also { extensionAdVerifications ->
                verifications.addAll(extensionAdVerifications)
            }
        }

        // Each wrapper adds its own verifications first and then those of its extensions, so the
        // wrapper order is kept in the result.
        wrapperAds.map { adWrapperPair ->
            val wrapperVerifications: MutableList<Verification> = mutableListOf()
            adWrapperPair.wrapper?.adVerifications?.also { wrapperVerifications.addAll(it) }

            adWrapperPair.wrapper?.extensions?.map {
                val vendorVerifications = mutableListOf<Verification>()
                it.adVerifications?.also { verificationStrings ->
                    vendorVerifications.addAll(verificationStrings)
                }
                vendorVerifications
            }?.flatten()?.also { verificationStrings ->
                wrapperVerifications.addAll(verificationStrings)
            }

            wrapperVerifications
        }.filter { it.isNotEmpty() }.flatten().also {
            verifications.addAll(it)
        }

        return verifications
    }

    /**
     * Copies the selected creative's extensions into a new list and returns an empty list when no
     * media creative was selected.
     */
    override val creativeExtensions get() =
        selectedCreativeForMediaUrl?.creativeExtensions?.toList() ?: emptyList()

    /**
     * Inline error URLs come first, followed by each wrapper's in wrapperAds order; nothing is
     * removed as a duplicate.
     */
    override val errorUrlStrings: List<String> get() {
        val errorUrlStrings = mutableListOf<String>()

        inlineAd.inLine?.errors?.also {
            errorUrlStrings.addAll(it)
        }

        wrapperAds.forEach {
            it.wrapper?.errors?.let { errorStrings ->
                errorUrlStrings.addAll(errorStrings)
            }
        }

        return errorUrlStrings.toList()
    }

    override val height get() = selectedMediaFile?.height
    override val width get() = selectedMediaFile?.width
    /**
     * Wrappers without extensions are dropped by mapNotNull, so the result is just inline
     * extensions followed by all wrapper extensions.
     */
    override val extensions: List<VastExtension> get() {
        val inlineExtensions = inlineAd.inLine?.extensions
        val wrapperExtensions = wrapperAds.mapNotNull { it.wrapper?.extensions }.flatten()
        val extensions = mutableListOf<VastExtension>()
        inlineExtensions?.also {
            extensions.addAll(it)
        }
        extensions.addAll(wrapperExtensions)
        return extensions.toList()
    }
    /**
     * Inline pricing always wins; otherwise the forEach overwrites on each match, so the last
     * wrapper with pricing is used. For wrappers A with p1, B with none and C with p3, the result
     * is a copy of p3.
     */
    override val pricing: Pricing? get() {
        var pricing: Pricing? = inlineAd.inLine?.pricing
        if (pricing != null) {
            return pricing.copy()
        } else {
            wrapperAds.forEach { adWrapperPair ->
                adWrapperPair.wrapper?.pricing?.let { wrapperPricing ->
                    pricing = wrapperPricing
                }
            }
        }

        if (pricing != null) {
            return pricing!!.copy()
        }

        return null
    }

    override val advertiser get() = inlineAd.inLine?.advertiser?.copy()
    /**
     * The skip offset is derived by AdUtils from the selected media creative and the current
     * duration, so it follows any reselection triggered by the quality or bitrate setters.
     */
    override val skipOffset get() = AdUtils.getSkipOffsetFromStr(selectedCreativeForMediaUrl, duration)

    /**
     * Impressions from the inline ad come first, then those of every wrapper in order.
     */
    override fun impressions(): List<Impression> {
        val impressions = mutableListOf<Impression>()
        inlineAd.inLine?.impressions?.also {
            impressions.addAll(it)
        }

        val wrapperImpressions = wrapperAds.mapNotNull { it.wrapper?.impressions }.flatten()
        impressions.addAll(wrapperImpressions)

        return impressions
    }

    override fun mediaFiles(): List<MediaFile> =
        selectedCreativeForMediaUrl?.linear?.mediaFiles?.mediaFileList ?: emptyList()

    /**
     * Events are matched by comparing the tracking event string with type.toStringValue(), so only
     * trackings whose event text equals that value are returned.
     */
    override fun trackingEvents(type: Tracking.EventType, metricType: Tracking.MetricType): List<Tracking> {
        when (metricType) {
            Tracking.MetricType.LINEAR_AD_METRIC -> {

                // With no selected media creative, no linear events are returned, including
                // wrapper events.
                val selectedCreative = selectedCreativeForMediaUrl ?: return emptyList()
                // Each wrapper gives at most one creative: the one with the same sequence as the
                // selected creative, or, if the selected creative has no sequence, the first
                // linear creative that also has none.
                val wrapperCreatives = wrapperAds.mapNotNull { mediaAdWrapper ->
                    val sequence = selectedCreative.sequence
                    if (sequence != null) {
                        mediaAdWrapper.wrapper?.creatives?.find { wrappedCreative ->
                            wrappedCreative.sequence == sequence
                        }
                    } else {
                        mediaAdWrapper.wrapper?.creatives?.find { wrappedCreative ->
                            wrappedCreative.linear != null && wrappedCreative.sequence == null
                        }
                    }
                }

                // Wrapper events are gathered here but appended after the selected creative's own
                // events below.
                val secondaryTrackingEvents: List<Tracking> = wrapperCreatives.mapNotNull { creative ->
                    creative.linear?.trackingEvents?.filter {
                        it.event == type.toStringValue()
                    }
                }.flatten()

                val primaryTrackingEvents = selectedCreative.linear?.trackingEvents?.filter {
                    it.event == type.toStringValue()
                }
                val trackingEvents = mutableListOf<Tracking>()
                primaryTrackingEvents?.also {
                    trackingEvents.addAll(it)
                }
                trackingEvents.addAll(secondaryTrackingEvents)
                return trackingEvents
            }
            // Companion events come only from the selected companion, so an ad without a picked or
            // injected companion returns an empty list.
            Tracking.MetricType.COMPANION_AD_METRIC ->  {
                return (selectedCompanionVast ?: return emptyList()).run {
                    trackingEvents?.let { it.filter { tracking -> tracking?.event ==  type.toStringValue() } } ?: emptyList()
                }
            }
            else -> return emptyList()
        }
    }

    /**
     * Takes the first non-empty HTML resource, scanning creatives in candidate order and
     * companions in list order.
     */
    private fun pickHtmlCompanion(companions: List<Creative?>) {
        for (creative in companions) {
            val companionVasts = creative?.vallaNo?.companionList ?: continue
            companionVasts.forEach {
                // return@forEach only skips the current companion, so this check is what stops the
                // remaining companions of a creative from overwriting the selection.
                if (hasFoundCompanion) return@forEach
                val htmlSource = it?.htmlResources ?: return@forEach
                for (source in htmlSource) {
                    if (source.isNotEmpty()) {
                        companionResource = source
                        companionResourceType = CompanionResourceType.HTML
                        selectedCompanionVast = it
                        selectedCreativeForCompanion = creative
                        hasFoundCompanion = true
                        hasCompanion = true
                        break
                    } else if (hasFoundCompanion) {
                        break
                    }
                }
            }

            if (hasFoundCompanion) {
                break
            }
        }
    }

    /**
     * Same scan as pickHtmlCompanion but over iFrame resources; a companion with no iFrame list is
     * skipped with continue.
     */
    private fun pickIframeCompanion(companions: List<Creative?>) {
        for (creative in companions) {
            val companionVasts = creative?.vallaNo?.companionList ?: continue
            for (it in companionVasts) {
                val iFrameSource = it?.iFrameResources ?: continue
                for (source in iFrameSource) {
                    if (source.isNotEmpty()) {
                        companionResource = source
                        companionResourceType = CompanionResourceType.IFRAME
                        selectedCompanionVast = it
                        selectedCreativeForCompanion = creative
                        hasFoundCompanion = true
                        hasCompanion = true
                        break
                    }
                }

                if (hasFoundCompanion) {
                    break
                }
            }

            if (hasFoundCompanion) {
                break
            }
        }
    }

    /**
     * For each companion it tries HTML, then iFrame, then static before moving on. A companion
     * with only a static image therefore wins over a later companion that has HTML.
     */
    private fun pickAnyCompanion(companions: List<Creative?>) {
        for (creative in companions) {
            val companionVasts = creative?.vallaNo?.companionList ?: continue
            for (it in companionVasts) {
                // find stops at the first non-empty HTML source; the selection is made inside the
                // predicate as a side effect.
                it?.htmlResources?.find { source ->
                    if (source.isNotEmpty()) {
                        companionResource = source
                        companionResourceType = CompanionResourceType.HTML
                        selectedCompanionVast = it
                        selectedCreativeForCompanion = creative
                        hasFoundCompanion = true
                        hasCompanion = true
                        return@find hasFoundCompanion
                    }

                    return@find false
                }

                if (hasFoundCompanion) {
                    break
                } else {
                    // Reached only when this companion had no usable HTML.
                    it?.iFrameResources?.find { source ->
                        if (source.isNotEmpty()) {
                            companionResource = source
                            companionResourceType = CompanionResourceType.IFRAME
                            selectedCompanionVast = it
                            selectedCreativeForCompanion = creative
                            hasFoundCompanion = true
                            hasCompanion = true
                            return@find hasFoundCompanion
                        }

                        return@find false
                    }

                    if (hasFoundCompanion) {
                        break
                    } else {
                        // Any static resource with a non-null value is accepted, even an empty
                        // string, unlike the HTML and iFrame checks.
                        it?.staticResources?.also { staticResources ->
                            staticResources.find { companionAdWrapper ->
                                companionAdWrapper.value?.let { staticResource ->
                                    try {
                                        companionResource = staticResource
                                        companionResourceType = CompanionResourceType.STATIC
                                        selectedCompanionVast = it
                                        selectedCreativeForCompanion = creative
                                        hasFoundCompanion = true
                                        hasCompanion = true
                                        return@find hasFoundCompanion
                                    } catch (ex: Exception) {
                                    }
                                }

                                return@find false
                            }
                        }
                    }

                    if (hasFoundCompanion) {
                        break
                    }
                }
            }

            if (hasFoundCompanion) {
                break
            }
        }
    }

    /**
     * Picks the first static resource with a non-null value across all candidates; empty values
     * are not rejected here either.
     */
    private fun pickStaticCompanion(companions: List<Creative?>) {
        for (creative in companions) {
            creative?.vallaNo?.companionList?.also { companionVasts ->
                for (it in companionVasts) {
                    // The selection happens inside the find predicate, and the break below then
                    // stops the scan of this creative's companions.
                    it?.staticResources?.also { companionStaticResourceWrappers ->
                        companionStaticResourceWrappers.find { wrapper ->
                            wrapper.value?.let { source ->
                                try {
                                    companionResource = source
                                    companionResourceType = CompanionResourceType.STATIC
                                    selectedCompanionVast = it
                                    selectedCreativeForCompanion = creative
                                    hasFoundCompanion = true
                                    hasCompanion = true
                                    return@find hasFoundCompanion
                                } catch (ex: Exception) {
                                }
                            }

                            return@find false
                        }
                    }
                    if (hasFoundCompanion) {
                        break
                    }
                }
            }
            if (hasFoundCompanion) {
                break
            }
        }
    }

    /**
     * Maps a bitrate to a quality bucket using the two connection-speed ranges. A negative bitrate
     * is outside both ranges and becomes HIGH.
     */
    private fun assetQualityForBitrate(bitrate: Int): AssetQuality {
        return when {
            bitrate in lowBitrateRange -> AssetQuality.LOW
            bitrate in mediumBitrateRange -> AssetQuality.MEDIUM
            else -> AssetQuality.HIGH
        }
    }

    /**
     * Candidates are inline creatives followed by every wrapper's creatives, so an inline
     * companion is preferred over a wrapper one of the same type.
     */
    private fun selectCompanion() {
        val candidates = mutableListOf<Creative?>()
        inlineAd.inLine?.creatives?.also {
            candidates.addAll(it)
        }

        for (wrapper in wrapperAds) {
            wrapper.wrapper?.creatives?.also {
                candidates.addAll(it)
            }
        }

        // Reads the preferred type from the shared companion manager; any other preference goes
        // straight to pickAnyCompanion.
        when (CompanionEventListener.companionManager.options.preferredResourceType) {
            AdCompanionResourceType.HTML -> {
                pickHtmlCompanion(candidates)
            }
            AdCompanionResourceType.IMAGE -> {
                pickStaticCompanion(candidates)
            }
            AdCompanionResourceType.I_FRAME -> {
                pickIframeCompanion(candidates)
            }
            else -> {
            }
        }

        // If the preferred type found nothing, the mixed pass falls back to HTML, iFrame and
        // static in that order for each companion.
        if (!hasFoundCompanion) {
            pickAnyCompanion(candidates)
        }
    }

    /**
     * Takes the first media file of the first inline linear creative that has a duration, without
     * applying the ad-type filter or any quality rule.
     */
    private fun selectFallbackMediaFile() {
        inlineAd.inLine?.creatives?.also { creatives ->
            for (creative in creatives) {
                creative?.linear?.also { linear ->
                    linear.mediaFiles?.also { mediaFiles ->
                        mediaFiles.mediaFileList?.also { list ->
                            for (mediaFile in list) {
                                // A null duration continues to the next file, which skips every
                                // file of that creative, since the duration is the same for all of
                                // them.
                                linear.duration?.also {
                                    duration = it
                                } ?: continue
                                mediaUrlString = mediaFile.value
                                adParametersString = linear.adParameters?.value
                                selectedMediaFile = mediaFile
                                selectedCreativeForMediaUrl = creative
                                hasFoundMediaFile = true
                                break
                            }
                        }
                    }
                }
                if (hasFoundMediaFile) {
                    break
                }
            }
        }
    }

    /**
     * Sorts by bitrate from high to low, with a null bitrate treated as 0, and takes the highest
     * one not above the connection speed. With speed 1000 and files of 3000, 1500 and 500, the 500
     * file is chosen; with speed 400, none fits and the last file, 500, is used.
     */
    private fun pickMediaFileForConnection(mediaFiles: List<MediaFile>, internetConnectionType: InternetConnectionType)
        = mediaFiles.sortedWith { mediaFileA, mediaFileB -> (mediaFileB.bitrate ?: 0) - (mediaFileA.bitrate ?: 0) }
            .let { sortedFiles ->
                sortedFiles.find { (it.bitrate ?: 0) <= internetConnectionType.averageDownloadSpeed }
                    ?: sortedFiles.lastOrNull() // if no match below downloadspeed, we pick smallest
            }

    /**
     * Orders files by their smaller side from large to small, then applies the same speed cutoff
     * as pickMediaFileForConnection.
     */
    private fun pickMediaFileByResolution(resolutionMatches: List<MediaFile>, internetConnectionType: InternetConnectionType) =
        resolutionMatches.sortedWith { mediaFileA, mediaFileB ->
            val smallestSizeA = min(mediaFileA.width ?: 0, mediaFileA.height ?: 0)
            val smallestSizeB = min(mediaFileB.width ?: 0, mediaFileB.height ?: 0)
            var sizeDiff = smallestSizeB - smallestSizeA

            // Equal sizes are ordered by bitrate from high to low only when both bitrates are
            // known; otherwise they stay tied. For example, 720x1280 at 2000 comes before 480x854
            // at 800, and with speed 1000 the 480 file is chosen.
            if (sizeDiff == 0) {
                if (mediaFileA.bitrate != null && mediaFileB.bitrate != null) {
                    sizeDiff = mediaFileB.bitrate!! - mediaFileA.bitrate!!
                }
            }
            sizeDiff
        }.let { sortedMatches ->
            sortedMatches.find { (it.bitrate ?: 0) <= internetConnectionType.averageDownloadSpeed }
                ?: sortedMatches.lastOrNull() // if no match below downloadspeed, we pick smallest
        }

    /**
     * Returns the highest-bitrate file whose bucket equals assetQuality; a null bitrate counts as
     * 0 and so as LOW. AUTO never matches a bucket, but selectMediaFile routes AUTO elsewhere
     * unless a max bitrate is set.
     */
    private fun pickMediaFileForQuality(mediaFiles: List<MediaFile>)
        = mediaFiles.sortedWith { mediaFileA, mediaFileB -> (mediaFileB.bitrate ?: 0) - (mediaFileA.bitrate ?: 0) }
            .find { assetQualityForBitrate(it.bitrate ?: 0) == assetQuality }
            ?: mediaFiles.firstOrNull() // if no match we pick the first of the unsorted list

    /**
     * Returns the highest bitrate at or below the cap. If every file is above it, the last file of
     * the list as given is returned, not the lowest-bitrate one.
     */
    private fun pickMediaFileUnderMaxBitrate(mediaFiles: List<MediaFile>, preferredMaxBitRate: Int)
            = mediaFiles.sortedWith { mediaFileA, mediaFileB -> (mediaFileB.bitrate ?: 0) - (mediaFileA.bitrate ?: 0) }
                .find { (it.bitrate ?: 0) <= preferredMaxBitRate }
            ?: mediaFiles.lastOrNull()

    /**
     * Files whose smaller side is above zero and within the connection's preferred resolution are
     * tried first; files missing width or height count as 0 and are excluded from that pass.
     */
    private fun pickMediaFileForNetwork(mediaFiles: List<MediaFile>): MediaFile? {
        val network = ConsentStore.getCurrentNetworkState()
        val connection = network.toInternetConnectionType()
        // If no file fits the resolution, every file is ranked by bitrate alone.
        val resolutionMatches = mediaFiles.filter {
            min(it.width ?: 0, it.height ?: 0)
                .run {
                    this > 0 && this <= connection.preferredVideoResolution
                }
        }

        val selectedMediaFile = if (resolutionMatches.isNotEmpty()) {
            pickMediaFileByResolution(resolutionMatches, connection)
        } else {
            pickMediaFileForConnection(mediaFiles, connection)
        }

        return selectedMediaFile
    }

    /**
     * All selection outputs are cleared first, so a reselection that finds nothing leaves the ad
     * with no media file rather than the previous one.
     */
    private fun selectMediaFile() {
        duration = null
        mediaUrlString = null
        adParametersString = null
        selectedMediaFile = null
        selectedCreativeForMediaUrl = null
        hasFoundMediaFile = false

        // Only creatives with a linear duration contribute files, and unless the apparent type is
        // HYBRID, each file's own ad type must equal it.
        val type = apparentAdType()
        // Media files of all inline creatives that have a duration, restricted to the apparent ad type
        inlineAd.inLine?.creatives?.mapNotNull { creative ->
            if (creative?.linear?.duration != null) creative?.linear?.mediaFiles?.mediaFileList else null
        }?.flatten()?.filter { file ->
            if (type == Ad.AdType.HYBRID) true else file.getAdType() == type
        }?.also { matchingFiles ->
            if (matchingFiles.isNotEmpty()) {
                // Priority is a positive preferredMaxBitRate first, then AUTO for network-based
                // choice, and otherwise the fixed quality bucket.
                val selectedFileoption = when {
                    preferredMaxBitRate > 0 -> pickMediaFileUnderMaxBitrate(matchingFiles, preferredMaxBitRate)
                    assetQuality == AssetQuality.AUTO -> pickMediaFileForNetwork(matchingFiles)
                    else -> pickMediaFileForQuality(matchingFiles)
                }

                // The chosen file is matched back to the first inline creative that holds an equal
                // file, and the file's duration, URL and ad parameters are taken from that
                // creative's linear.
                selectedFileoption?.also { selectedFile ->

                    inlineAd.inLine?.creatives?.also { creatives ->
                        for (creativeFiles in creatives) {
                            creativeFiles?.linear?.also { linear ->
                                linear.mediaFiles?.mediaFileList?.also {
                                    for (linearCreativeFile in it) {
                                        if (linearCreativeFile == selectedFile) {
                                            duration = linear.duration
                                            mediaUrlString = linearCreativeFile.value
                                            adParametersString = linear.adParameters?.value
                                            selectedMediaFile = linearCreativeFile
                                            selectedCreativeForMediaUrl = creativeFiles
                                            hasFoundMediaFile = true
                                            break
                                        }
                                    }
                                }
                            }
                            if (hasFoundMediaFile) {
                                break
                            }
                        }
                    }
                }

                // The fallback runs only when some files matched the type filter; if none did,
                // nothing is selected and hasFoundMediaFile stays false.
                if (!hasFoundMediaFile) {
                    selectFallbackMediaFile()
                }
            }
        }
    }
}
