package cylalix

/**
 * Class that stores CYLALIX data needed for tracking.
 *
 * @param adId unique identifier of the ad
 * @param skipDelaySeconds skip delay of the ad, in seconds
 */
data class CylalixTrackerData(
    val adId: String?,
    val skipDelaySeconds: Float,
    var videoViewId: Int? = null
)
