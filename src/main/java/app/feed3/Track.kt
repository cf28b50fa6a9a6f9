package app.feed3

/**
 * Track.kt
 *
 * Interface for a track (in a list of track from a feed / provider)
 */

interface Track {
    val title: String?
    val artist: String?
    val startTimeMs: Long
    /**
     * Both start and end are in milliseconds, like durationMs.
     */
    val endTimeMs: Long
    val durationMs: Long
}
