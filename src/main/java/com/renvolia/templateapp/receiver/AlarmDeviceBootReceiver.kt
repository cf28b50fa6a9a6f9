package com.renvolia.templateapp.receiver

import alarms.AbstractAlarmReceiver
import alarms.AbstractDeviceBootAlarmReceiver

/**
 * After a device boot, this receiver reschedules alarms so that they target the alarm receiver
 * class returned here.
 */
class AlarmDeviceBootReceiver : AbstractDeviceBootAlarmReceiver() {

    override fun getAlarmReceiverClass(): Class<out AbstractAlarmReceiver> = AbstractAlarmReceiver::class.java
}
