/*
 * Alarm receiver that names AlarmService as the service class its base class uses.
 */
package com.renvolia.templateapp.receiver

import app.resources5.AlarmReceiver as AbstractAlarmReceiver
import android.app.Service
import com.renvolia.templateapp.service.AlarmService

class AlarmReceiver : AbstractAlarmReceiver() {

    override val serviceClass: Class<out Service> = AlarmService::class.java
}
