/*
 * Holds the parsed fields of a VAST companion ad as a mutable record: its resource lists, click
 * and tracking data, sizes, and the raw XML text that XmlSource requires.
 */
package ad.model

import com.ad.core.adFetcher.model.Tracking
import java.math.BigDecimal

data class CompanionVast @JvmOverloads constructor(
    var staticResources: MutableList<StaticResource>? = null,
    var iFrameResources: MutableList<String>? = null,
    var htmlResources: MutableList<String>? = null,
    var adParameters: AdParameters? = null,
    var altText: String? = null,
    var companionClickThrough: String? = null,
    var companionClickTracking: MutableList<ClickTracking>? = null,
    var trackingEvents: MutableList<Tracking>? = null,
    var width: Int? = null,
    var height: Int? = null,
    var id: String? = null,
    var assetWidth: Int? = null,
    var assetHeight: Int? = null,
    var expandedWidth: Int? = null,
    var expandedHeight: Int? = null,
    var apiFramework: String? = null,
    var adSlotId: String? = null,
    var pxRatio: BigDecimal? = null,
    var renderingMode: String? = "default",
    override var xmlString:String? = null
) : XmlSource
