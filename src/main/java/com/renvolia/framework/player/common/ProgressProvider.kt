package com.renvolia.framework.player.common

import com.renvolia.framework.base.player.PlayerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import rk.PositionPoller
import rk.ProgressCallback

/**
 * Polls the player's position on a fixed interval and pushes it to every registered callback.
 */
class ProgressProvider(private val player: PlayerController) : PositionPoller {

    private val callbacks: MutableList<ProgressCallback> = mutableListOf()
    private var tickerChannel: ReceiveChannel<Unit>? = null
    /**
     * Read only when polling starts, so a change takes effect after the next stop and poll.
     */
    override var updateIntervalMs: Long = 1000

    private fun notifyProgress(startPositionMs: Long, positionMs: Long, durationMs: Long, bufferProgress: Int) {
        for (callback in callbacks) callback.onProgressUpdated(startPositionMs, positionMs, durationMs, bufferProgress)
    }

    /**
     * Add a callback to be notified of Position updates
     * @see stopPollingForPosition
     */
    override fun addProgressCallback(callback: ProgressCallback) {
        // Duplicates are ignored so each callback gets one update per tick.
        if (callbacks.contains(callback)) return

        callbacks.add(callback)
    }

    /**
     * If the progress bar needs the progress in percent instead (ie. for Ads)
     * @param[progressMs] The current progress in milliseconds
     * @param[duration] The total duration of the track in milliseconds
     */
    fun getProgressPercent(progressMs: Long, duration: Long): Int {
        // -1 means unknown and gives 0. Example: 30000 of 120000 ms gives 25. A duration of 0
        // also gives 0.
        return if (progressMs == -1L || duration == -1L || duration == 0L) 0 else ((progressMs.toFloat() / duration.toFloat()) * 100f).toInt()
    }

    /**
     *  Starts polling the position of the playing media and notifies the callbacks on every tick.
     *  Normally position is derived in the onPositionChanged callback
     *  in the playerEventListener, but in certain cases such as livestreams
     *  this callback event does not fire as much (or even at all). In these cases
     *  polling keeps the callbacks updated with the current position
    */
    override fun pollForPosition() {
        // Already running
        if (tickerChannel?.isClosedForReceive == false) return

        // initialDelayMillis 0 makes the first update arrive at once instead of after one
        // interval.
        val channel = ticker(delayMillis = updateIntervalMs, initialDelayMillis = 0)
        tickerChannel = channel

        // Callbacks run on the main thread; the loop ends once the channel is cancelled.
        CoroutineScope(Dispatchers.Main).launch {
            // Report the player's progress on every tick
            for (tick in channel) {
                // The player is read fresh on each tick, so values reflect its state at that
                // moment.
                notifyProgress(player.startTimeMs, player.positionMs, player.durationMs, player.bufferProgress)
            }
        }
    }

    /**
     * Remove a callback
     */
    override fun removeProgressCallback(callback: ProgressCallback) {
        callbacks.remove(callback)
    }

    /**
     * Stop position polling
     * @see addProgressCallback
     */
    override fun stopPollingForPosition() {
        // Cancelling closes the channel, ending the loop; clearing it lets the next poll start a
        // new ticker.
        tickerChannel?.cancel()
        tickerChannel = null
    }
}
