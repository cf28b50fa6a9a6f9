/*
 * Mutable data holder for an impression value, optional id and XML text.
 */
package ad.model

data class Impression(
    var value: String = "",
    var impressionId: String? = null,
    override var xmlString: String? = null
) : XmlSource {
    companion object {
        const val IMPRESSION_ABOUT_BLANK = "about:blank"
    }
}
