/*
 * Groups a linear ad's skip offset, duration, media, parameters, tracking events, clicks and
 * icons, each optional.
 */
package ad.model

import com.ad.core.adFetcher.model.Tracking

/**
 * Equality includes xmlString, so otherwise equal objects with different source XML differ.
 */
data class Linear @JvmOverloads constructor(
    var skipoffset: String? = null,
    var duration: Double? = null,
    var mediaFiles: MediaFiles? = null,
    var adParameters: AdParameters? = null,
    var trackingEvents: MutableList<Tracking>? = null,
    var videoClicks: VideoClicks? = null,
    var icons: MutableList<VastIcon>? = null,
    override var xmlString: String? = null
) : XmlSource
