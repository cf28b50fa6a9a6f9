/*
 * Polls a PlayerController on the main thread every updateIntervalMs and pushes its start time,
 * position, duration and buffer progress to registered callbacks. pollForPosition starts the
 * ticker and stopPollingForPosition ends it.
 */
package com.renvolia.framework.player

import com.renvolia.framework.base.player.PlayerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import rk.PositionPoller
import rk.ProgressCallback

class ProgressProvider(private val player: PlayerController) : PositionPoller {
    override var updateIntervalMs: Long = 1_000
    private val callbacks: MutableList<ProgressCallback> = mutableListOf()
    /**
     * Non-null while a poll runs; an open channel blocks a second poller.
     */
    private var pollChannel: ReceiveChannel<Unit>? = null

    fun notifyProgress(startPositionMs: Long, positionMs: Long, durationMs: Long, bufferProgress: Int) {
        callbacks.forEach { it.onProgressUpdated(startPositionMs, positionMs, durationMs, bufferProgress) }
    }

    override fun addProgressCallback(callback: ProgressCallback) {
        // Duplicates are skipped so no callback is told twice per tick.
        if (callbacks.contains(callback)) return
        callbacks.add(callback)
    }

    /**
     * Returns 0 when either value is the -1 "unknown" marker or the duration is 0, e.g. 30000 of
     * 120000 ms gives 25.
     */
    fun getProgressPercent(progressMs: Long, duration: Long): Int =
        if (progressMs != -1L && duration != -1L && duration != 0L) (progressMs.toFloat() / duration * 100f).toInt()
        else 0

    override fun pollForPosition() {
        pollChannel?.let { if (!it.isClosedForReceive) return }

        // An initial delay of 0 gives a tick at once; the interval is read only here, so later
        // updateIntervalMs changes need a restart.
        pollChannel = ticker(updateIntervalMs, 0L)
        pollChannel?.let {
            CoroutineScope(Dispatchers.Main).launch {
                for (tick in it) {
                    notifyProgress(player.startTimeMs, player.positionMs, player.durationMs, player.bufferProgress)
                }
            }
        }
    }

    override fun removeProgressCallback(callback: ProgressCallback) { callbacks.remove(callback) }

    override fun stopPollingForPosition() {
        // Cancelling ends the for loop above, which also ends its coroutine.
        pollChannel?.cancel()
        pollChannel = null
    }
}
