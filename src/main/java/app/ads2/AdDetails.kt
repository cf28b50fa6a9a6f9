/*
 * Immutable record of one ad's duration, optional identifiers and companion flag.
 */
package app.ads2

data class AdDetails(
    val duration: Double,
    val adId: String? = null,
    val czId: String? = null,
    val interactiveUrl: String? = null,
    val oblenoContext: String? = null,
    val hasCompanion: Boolean = false
)
