/*
 * Callbacks for playback state changes; the seek position is an Int in milliseconds.
 */
package app.youtube2

interface PlaybackStateListener {
	fun onPlaying()
	fun onPaused()
	fun onStopped()
	fun onBuffering(isBuffering: Boolean)
	fun onSeekTo(newPositionMillis: Int)
}
