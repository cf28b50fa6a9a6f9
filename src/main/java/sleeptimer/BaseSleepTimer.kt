package sleeptimer

/**
 * A sleep timer that counts down and then acts on the player of its [config].
 */
abstract class BaseSleepTimer<C : BaseSleepTimerConfig> {
    abstract var config: C
    abstract fun addSleepTimerEventListener(listener: SleepTimerEventListener)
    abstract fun removeSleepTimerEventListener(listener: SleepTimerEventListener)
    abstract fun getDuration(): Long
    abstract fun getProgress(): Float
    abstract fun getTimeElapsed(): Long
    abstract fun getTimeRemaining(): Long
    abstract fun isActive(): Boolean
    abstract fun start(durationMs: Long)
    abstract fun stop()
    abstract fun update(durationMs: Long)
    abstract fun cleanUp()
}
