/*
 * Mutable data holder for a wrapper ad: vastAdTagUri defaults to empty, the lists default to null
 * rather than empty, and xmlString overrides XmlSource.
 */
package ad.model

/**
 * JvmOverloads lets Java omit trailing arguments, so omitted flags become followAdditionalWrappers
 * true, allowMultipleAds false and fallbackOnNoAd null.
 */
data class Wrapper @JvmOverloads constructor(
        var adSystem: AdSystem? = null,
        var pricing: Pricing? = null,
        var viewableImpression: ViewableImpression? = null,
        var vastAdTagUri: String = "",
        var impressions: MutableList<Impression>? = null,
        var errors: MutableList<String>? = null,
        var adVerifications: MutableList<Verification>? = null,
        var creatives: MutableList<Creative>? = null,
        var extensions: MutableList<VastExtension>? = null,
        var blockedAdCategories: MutableList<BlockedAdCategories>? = null,
        var followAdditionalWrappers: Boolean? = true,
        var allowMultipleAds: Boolean? = false,
        var fallbackOnNoAd: Boolean? = null,
        override var xmlString: String? = null
) : XmlSource
