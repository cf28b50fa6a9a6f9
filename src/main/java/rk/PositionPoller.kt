/*
 * Contract for reporting playback position at a set interval to registered ProgressCallbacks, with
 * start and stop controls.
 */
package rk

interface PositionPoller {
    var updateIntervalMs: Long

    fun pollForPosition(): Unit
    fun stopPollingForPosition(): Unit

    fun addProgressCallback(callback: ProgressCallback): Unit
    fun removeProgressCallback(callback: ProgressCallback): Unit

    companion object {
        const val DEFAULT_UPDATE_INTERVAL_MS = 1000L
    }
}
