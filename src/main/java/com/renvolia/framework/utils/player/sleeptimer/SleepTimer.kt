/*
 * Runs one sleep timer at a time as a singleton, ticking once a second on the main thread and
 * pausing the configured player when the duration runs out. start cancels any previous ticker,
 * resets the counters, and launches a coroutine that reads the ticker channel; each tick sends a
 * PROGRESS event and a time update to listeners before it advances elapsedMs. stop cancels the
 * channel, which ends that loop, and sends STOPPED only when a timer was actually running. update
 * and cleanUp simply restart or stop it.
 */
package com.renvolia.framework.utils.player.sleeptimer

import android.os.Bundle
import app.logging3.debug
import app.logging3.info
import com.renvolia.framework.base.player.sleeptimer.AIMSleepTimerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import sleeptimer.BaseSleepTimer
import sleeptimer.SleepTimerEventListener
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

@Suppress("MemberVisibilityCanBePrivate")
object SleepTimer : BaseSleepTimer<SleepTimerConfig>() {

    // -------------------------------------------------------
    // region Values
    // -------------------------------------------------------

    private var tickerChannel: ReceiveChannel<Unit>? = null
    /**
     * -1 marks that no timer is set; while idle, getTimeRemaining therefore returns -1.
     */
    private var duration: Long = -1L
    private var elapsedMs: Long = 0L
    private var running = false

    // -------------------------------------------------------
    // endregion Values
    // -------------------------------------------------------

    // -------------------------------------------------------
    // region Base Sleep Timer
    // -------------------------------------------------------

    override var config: SleepTimerConfig = SleepTimerConfig.defaultConfig

    /**
     * Copy-on-write lets a listener remove itself during dispatch without breaking the iteration.
     */
    private val listeners: MutableList<SleepTimerEventListener> = CopyOnWriteArrayList(ArrayList())
    private fun dispatchEvent(evt: AIMSleepTimerEvent) = listeners.forEach { it.sleepTimerEventReceived(evt) }
    private fun notifyTimeUpdated(remainingMs: Long, elapsedTimeMs: Long) = listeners.forEach { it.timeUpdated(remainingMs, elapsedTimeMs) }

    override fun addSleepTimerEventListener(listener: SleepTimerEventListener) {
        // Duplicate registrations are ignored, so each listener gets each event once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeSleepTimerEventListener(listener: SleepTimerEventListener) {
        listeners.remove(listener)
    }

    override fun getDuration(): Long = duration

    /**
     * For example, 30000 ms elapsed of 120000 ms gives 25.
     */
    override fun getProgress(): Float = elapsedMs.toFloat() / duration.toFloat() * 100f

    override fun getTimeElapsed(): Long = elapsedMs

    override fun getTimeRemaining(): Long = duration - elapsedMs

    override fun isActive(): Boolean = running

    override fun start(durationMs: Long) {
        // Stopping first cancels any earlier ticker, so two loops never advance elapsedMs at once,
        // and listeners see STOPPED before STARTED.
        stop()

        info(this, "start $durationMs")
        duration = durationMs
        // The first tick comes at once, then one every 1000 ms.
        val channel = ticker(1000, 0)
        tickerChannel = channel
        elapsedMs = 0L

        CoroutineScope(Dispatchers.Main).launch {
            for (event in channel) {
                // Uses the captured durationMs, not the field, so the loop keeps its own duration
                // even after stop resets the field to -1.
                val progress = (elapsedMs.toFloat() / durationMs.toFloat() * 100f)
                dispatchEvent(AIMSleepTimerEvent(AIMSleepTimerEvent.Event.PROGRESS, Bundle().apply { putFloat("progress", progress) }))
                notifyTimeUpdated(durationMs - elapsedMs, elapsedMs)
                // With 3000 ms, the ticks report elapsed 0, 1000, 2000 and 3000, and the fourth
                // tick pauses the player, about three seconds after start.
                if (elapsedMs >= durationMs) {
                    config.player?.pause()
                    stop()
                    break
                }
                // The increment comes after the check, so the first tick reports 0 elapsed and the
                // full duration remaining.
                elapsedMs += 1000
            }
        }

        // Called on the main thread, launch only queues the coroutine, so running and STARTED are
        // set before the first tick runs.
        running = true
        dispatchEvent(AIMSleepTimerEvent(AIMSleepTimerEvent.Event.STARTED))
    }

    override fun stop() {
        info(this, "stop")

        running = false
        // Resets and STOPPED happen only when a ticker exists, so stopping an idle timer sends no
        // event.
        tickerChannel?.let {
            it.cancel()
            dispatchEvent(AIMSleepTimerEvent(AIMSleepTimerEvent.Event.STOPPED))
            duration = -1
            elapsedMs = 0
        }
        tickerChannel = null
    }

    override fun update(durationMs: Long) {
        info(this, "update $durationMs")
        // This restarts from zero elapsed time rather than extending the current countdown.
        start(durationMs)
    }

    override fun cleanUp() {
        debug(this, "cleanUp")
        stop()
    }

    // -------------------------------------------------------
    // endregion Base Sleep Timer
    // -------------------------------------------------------
}
