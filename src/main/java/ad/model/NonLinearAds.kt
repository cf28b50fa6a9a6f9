package ad.model

import com.ad.core.adFetcher.model.Tracking

/**
Data class that contains information related a the Non Linear ad
- nonLinearList: List of the non linear ad information
- trackingEvents: List of the non linear ad tracking events found on the Ad
 */
data class NonLinearAds(var nonLinearList: MutableList<NonLinear>? = null,
                        var trackingEvents: MutableList<Tracking>? = null,
                        override var xmlString: String? = null) : XmlSource
