/*
 * Supplies a playback position in milliseconds, read by the YouTube position callback.
 */
package gfk

interface PositionProvider {
    val positionMs: Int
}
