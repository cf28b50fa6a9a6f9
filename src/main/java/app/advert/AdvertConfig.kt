/*
 * Holds the settings for one advert request: the provider, advert type, allowed sizes, free-form
 * metadata and an optional per-service pre-roll predicate.
 */
package app.advert

import rk.PlaybackService

class AdvertConfig(
    val advertProvider : AdvertProvider,
    val advertType : AdvertType,
    val advertSizes: List<AdvertSize> = listOf(),
    val metadata: HashMap<String, Any?> = hashMapOf(),
    val shouldRequestPreRollForService: ((service: PlaybackService) -> Boolean)? = null,
){
    /**
     * The printed text leaves out the provider and the pre-roll predicate.
     */
    override fun toString(): String = "AIMAdViewConfig(" +
            "advertType=$advertType, " +
            "advertSizes=$advertSizes, " +
            "metadata=$metadata)"

}
