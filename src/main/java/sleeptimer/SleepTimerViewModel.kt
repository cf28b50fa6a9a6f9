/*
 * Exposes a SleepTimer's state as LiveData for the UI. init seeds every value from the timer, then
 * registers as its listener. After that, events toggle active and set progress, and timeUpdated
 * refreshes the remaining and elapsed values in both milliseconds and formatted text. onCleared
 * unregisters. The control methods forward to the timer and do nothing until init has run.
 */
package sleeptimer

import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import app.mvvm.LifecycleViewModel
import com.renvolia.framework.base.player.sleeptimer.AIMSleepTimerEvent
import com.renvolia.framework.utils.player.sleeptimer.SleepTimer
import sleeptimer.SleepTimerEventListener

class SleepTimerViewModel : LifecycleViewModel(), SleepTimerEventListener {

    /**
     * Null until init; every use goes through a safe call.
     */
    private var sleepTimer: SleepTimer? = null

    var active = MutableLiveData<Boolean>()
    var progress = MutableLiveData<Float>()
    var timeRemainingMs = MutableLiveData<Long>()
    var timeRemaining = MutableLiveData<String>()
    var timeElapsedMs = MutableLiveData<Long>()
    var timeElapsed = MutableLiveData<String>()

    fun init(sleepTimer: SleepTimer) {
        this.sleepTimer = sleepTimer

        // Assigning .value on MutableLiveData must happen on the main thread, so init must be
        // called there.
        active.value = sleepTimer.isActive()

        sleepTimer.getTimeRemaining().also {
            timeRemainingMs.value = it
            // formatElapsedTime takes seconds. For example, 125000 ms becomes 125 s, shown as
            // "02:05"; integer division drops partial seconds.
            timeRemaining.value = DateUtils.formatElapsedTime(it / 1000)
        }

        sleepTimer.getTimeElapsed().also {
            timeElapsedMs.value = it
            timeElapsed.value = DateUtils.formatElapsedTime(it / 1000)
        }

        // Registration comes after seeding, so incoming events update values that already hold the
        // timer's current state.
        sleepTimer.addSleepTimerEventListener(this)
    }

    /**
     * Lets other listeners attach directly to the timer; does nothing before init.
     */
    fun addSleepTimerEventListener(listener: SleepTimerEventListener) { sleepTimer?.addSleepTimerEventListener(listener) }
    fun removeSleepTimerEventListener(listener: SleepTimerEventListener) { sleepTimer?.removeSleepTimerEventListener(listener) }

    // Overrides ----------------------------------------------------------------

    override fun onCleared() {
        super.onCleared()
        // Unregisters so the timer stops calling into a cleared view model.
        sleepTimer?.removeSleepTimerEventListener(this)
    }

    override fun sleepTimerEventReceived(evt: AIMSleepTimerEvent) {
        evt.event.also {
            // Event types other than STARTED, PROGRESS and STOPPED are ignored.
            when (it) {
                AIMSleepTimerEvent.Event.STARTED -> { active.value = true }
                // Progress comes from the "progress" float in the event data; missing data or a
                // missing key gives 0.
                AIMSleepTimerEvent.Event.PROGRESS -> { progress.value = evt.data?.getFloat("progress", 0f) ?: 0f }
                AIMSleepTimerEvent.Event.STOPPED -> { active.value = false }
                else -> {}
            }
        }
    }

    /**
     * Called by the timer on each tick; it sets the raw and the formatted values the same way init
     * does.
     */
    override fun timeUpdated(remainingMs: Long, elapsedTimerMs: Long) {
        this.timeRemainingMs.value = remainingMs
        timeRemaining.value = DateUtils.formatElapsedTime(remainingMs / 1000)

        this.timeElapsedMs.value = elapsedTimerMs
        timeElapsed.value = DateUtils.formatElapsedTime(elapsedTimerMs / 1000)
    }

    // API Wrappers ----------------------------------------------------------------

    fun start(durationMs: Long) { sleepTimer?.start(durationMs) }
    fun stop() { sleepTimer?.stop() }
    /**
     * Passes the new duration to the timer; updated times arrive later through timeUpdated.
     */
    fun update(durationMs: Long) { sleepTimer?.update(durationMs) }
}
