/*
 * Mutable data holder for the fields of one InLine entry: every field is nullable except
 * impressions and creatives, which start as empty lists, so callers can add to them without null
 * checks.
 */
package ad.model

/**
 * As a data class, equals and hashCode compare every constructor field, xmlString included.
 */
data class InLine(
    var errors: MutableList<String>? = null,
    var extensions: MutableList<VastExtension>? = null,
    var description: String? = null,
    var categories: MutableList<Category>? = null,
    var advertiser: Advertiser? = null,
    var pricing: Pricing? = null,
    var expires: Int? = null,
    var survey: Survey? = null,
    var viewableImpression: ViewableImpression? = null,
    var adVerifications: MutableList<Verification>? = null,

    var adSystem: AdSystem? = null,
    var impressions: MutableList<Impression> = mutableListOf(),
    var creatives: MutableList<Creative> = mutableListOf(),

    var adTitle: String? = null,
    var adServingId: String? = null,

    override var xmlString: String? = null,

    ) : XmlSource
