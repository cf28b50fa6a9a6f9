/*
 * Exact-alarm permission receiver that only supplies this app's AlarmReceiver class to its base
 * class.
 */
package com.renvolia.templateapp.receiver

import app.resources5.AlarmReceiver as AbstractAlarmReceiver
import app.resources5.ExactAlarmReceiver as AbstractExactAlarmPermissionReceiver

class ExactAlarmPermissionChangeReceiver : AbstractExactAlarmPermissionReceiver() {

    override val alarmReceiverClass: Class<out AbstractAlarmReceiver> = AlarmReceiver::class.java
}
