/*
 * Receives the start position, position, duration and buffer progress on each progress update.
 */
package rk

interface ProgressCallback {
    fun onProgressUpdated(startPositionMs: Long, positionMs: Long, durationMs: Long, bufferProgress: Int): Unit
}
