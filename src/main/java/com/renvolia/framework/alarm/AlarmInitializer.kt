/*
 * An App Startup initializer with no dependencies that passes the application context to
 * `Alarm.init` and returns the `Alarm` singleton.
 */
package com.renvolia.framework.alarm

import android.content.Context
import androidx.startup.Initializer

class AlarmInitializer : Initializer<Alarm> {

    override fun dependencies() = listOf<Class<out Initializer<*>>>()

    override fun create(context: Context) =
            Alarm.apply {
                init(context.applicationContext)
            }
}
