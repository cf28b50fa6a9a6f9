package com.renvolia.templateapp.receiver

import alarms.AbstractAlarmReceiver
import android.app.Service
import com.renvolia.templateapp.service.AlarmService

/**
 * This receiver passes incoming alarms to AlarmService.
 */
class AlarmReceiver : AbstractAlarmReceiver() {

    override fun getServiceClass(): Class<out Service> = AlarmService::class.java
}
