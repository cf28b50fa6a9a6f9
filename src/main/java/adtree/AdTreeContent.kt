package adtree

import com.ad.core.adFetcher.model.Ad

/** What a tree node holds: the ad it stands for, if any, and the VAST error urls met there. */
open class AdTreeContent(val ad: Ad? = null, var errors: List<String>? = null)

/** A node content holding one ad of a parsed VAST. */
class AdTreeAd(ad: Ad?) : AdTreeContent(ad)

/** A node content holding only the error urls of a VAST. */
class AdTreeError(errors: List<String>?) : AdTreeContent(null, errors)
