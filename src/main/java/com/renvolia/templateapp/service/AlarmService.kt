/*
 * Plays an alarm on the current station once the app core has started, and handles snooze and
 * cancel. handleAlarm looks the alarm up by id and starts the app through AppManager with Core and
 * Player. It plays only when startup reports initialised or already initialised, and any other
 * status stops the service. Two flags shared by every path gate playback: snoozing blocks it until
 * the snooze timer fires, and canceled blocks it from then on.
 */
package com.renvolia.templateapp.service

import app.resources5.AlarmService as AbstractAlarmService
import com.renvolia.framework.alarm.Alarm
import com.renvolia.framework.alarm.AlarmItem
import com.renvolia.framework.core.Core
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.model.startup.StartupHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import app.logging3.d
import app.logging3.i
import app.logging3.w
import app.resources4.AppManager
import rk.PlaybackService
import java.util.concurrent.TimeUnit

class AlarmService : AbstractAlarmService() {

    /**
     * Set by onCancel and never cleared in this class, so playAlarm does nothing after a cancel.
     */
    var canceled: Boolean = false
    var snoozing: Boolean = false

    /**
     * Plays only when the alarm is neither snoozing nor canceled. If the given snooze minutes are
     * zero or negative, the service is stopped right after play is called.
     */
    private fun playAlarm(
        snoozeMin: Int,
        service: PlaybackService
    ) {

        if (!snoozing && !canceled) {
            service.play()
            if (snoozeMin <= 0) stopSelf()
        }
    }

    override fun onSnooze(alarmId: Int?) {

        // An id with no matching alarm leaves playback and flags untouched.
        Alarm.getAlarms()[alarmId]?.let { alarm ->

            val snoozeMin = alarm.alarmSnoozeMin

            // stop the alarm playback
            Player.stop()

            // set snoozing flag so the alarm does not get triggered again
            snoozing = true

            // start the ticker
            val timer = ticker(TimeUnit.MINUTES.toMillis(snoozeMin.toLong()), 0L)
            // The ticker's initial delay is zero, so the loop gets its first tick at once. receive
            // then waits one full period, for example five minutes for a five-minute snooze. After
            // that the ticker is cancelled, which ends the coroutine, snoozing is cleared and the
            // alarm plays again.
            CoroutineScope(Dispatchers.Main).launch {
                for (event in timer) {
                    timer.receive()
                    timer.cancel()
                    snoozing = false
                    TemplateAppCore.currentStation?.let { radio ->
                        playAlarm(alarm.snoozeMin, radio)
                    }
                }
            }
        }
    }

    /**
     * Setting canceled first also blocks a snooze replay still waiting on its ticker.
     */
    override fun onCancel(alarmId: Int?) {
        canceled = true
        Player.stop()
        stopSelf()
    }

    override fun handleAlarm(alarmId: Int?) {
        d(this, "handleAlarm: $alarmId")

        // find the associated alarm
        val alarm: AlarmItem? = Alarm.getAlarms()[alarmId]

        // cancel if no alarm
        alarm ?: return

        // startup the app core
        AppManager.instance?.startup(
            object : StartupHelper.StartupCallback {
                override fun onCompleteWithStatus(status: StartupHelper.StartupCallback.Status) {
                    when (status) {
                        // On either success status, if there is no current station nothing plays
                        // and the service is not stopped here.
                        StartupHelper.StartupCallback.Status.STATUS_INITIALISED -> {
                            i(this, "App initialisation successful starting alarm service")
                            TemplateAppCore.currentStation?.let { radio ->
                                playAlarm(alarm.snoozeMin, radio)
                            }
                        }

                        StartupHelper.StartupCallback.Status.ALREADY_INITIALISED -> {
                            i(
                                this,
                                "The app was already initialised starting alarm service"
                            )
                            TemplateAppCore.currentStation?.let { radio ->
                                playAlarm(alarm.snoozeMin, radio)
                            }
                        }

                        else -> {
                            // don't start the alarm service
                            w(this, "There was a problem initialising the app")
                            stopSelf()
                        }
                    }
                }
            },
            Core, Player
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
