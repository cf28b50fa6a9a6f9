package sleeptimer

import com.renvolia.framework.base.player.sleeptimer.AIMSleepTimerEvent

/**
 * Hears the events and the countdown of a [BaseSleepTimer].
 */
interface SleepTimerEventListener {
    fun sleepTimerEventReceived(evt: AIMSleepTimerEvent)
    fun timeUpdated(remainingMs: Long, elapsedTimerMs: Long)
}
