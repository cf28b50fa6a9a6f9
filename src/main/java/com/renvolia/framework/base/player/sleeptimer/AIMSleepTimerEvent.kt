/*
 * Carries one sleep timer event kind, UNKNOWN by default, and an optional Bundle of extra data.
 */
package com.renvolia.framework.base.player.sleeptimer

import android.os.Bundle

class AIMSleepTimerEvent(val event: Event = Event.UNKNOWN, val data: Bundle? = null) {

    companion object SleepTimerEventCompanion {
        const val KEY_PROGRESS = "progress"
    }

    /**
     * type gives each kind a fixed integer code, and UNKNOWN uses -1.
     */
    enum class Event(val type: Int) {
        UNKNOWN(-1),
        STARTED(0),
        PROGRESS(1),
        STOPPED(2)
    }

}
