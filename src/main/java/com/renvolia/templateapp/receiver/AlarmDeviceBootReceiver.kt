/*
 * Boot receiver that only names this app's AlarmReceiver as the alarm receiver class for its base
 * class.
 */
package com.renvolia.templateapp.receiver

import app.resources5.AlarmReceiver as AbstractAlarmReceiver
import app.resources5.BootReceiver as AbstractDeviceBootAlarmReceiver

class AlarmDeviceBootReceiver : AbstractDeviceBootAlarmReceiver() {

    override val alarmReceiverClass: Class<out AbstractAlarmReceiver> = AlarmReceiver::class.java
}
