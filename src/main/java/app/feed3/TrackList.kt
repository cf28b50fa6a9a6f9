/*
 * Declares a generic list of tracks whose element type must implement Track.
 */
package app.feed3

interface TrackList<T : Track> {
    val tracks: List<T>
}
