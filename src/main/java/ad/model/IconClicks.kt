/*
 * Data holder pairing an iconClickThrough string with IconClickTracking entries and XML text.
 */
package ad.model

data class IconClicks(
    var iconClickThrough: String? = null,
    var iconClickTrackingList: MutableList<IconClickTracking>? = null,
    override var xmlString: String? = null
) : XmlSource
