package com.renvolia.templateapp.receiver

import alarms.AbstractAlarmReceiver
import alarms.AbstractExactAlarmPermissionReceiver

/**
 * When the exact alarm permission changes, this receiver reschedules alarms against the class
 * returned here.
 */
class ExactAlarmPermissionChangeReceiver : AbstractExactAlarmPermissionReceiver() {

    override fun getAlarmReceiverClass(): Class<out AbstractAlarmReceiver> = AbstractAlarmReceiver::class.java
}
