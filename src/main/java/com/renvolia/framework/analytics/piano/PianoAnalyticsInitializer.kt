/*
 * Registers with AndroidX App Startup to pass the application context, not the given one, to
 * AppContextHolder.init. It depends on no other initializer.
 */
package com.renvolia.framework.analytics.piano

import android.content.Context
import androidx.startup.Initializer
import analytics.piano.AppContextHolder

class PianoAnalyticsInitializer : Initializer<AppContextHolder> {
    override fun create(context: Context): AppContextHolder {
        AppContextHolder.init(context.applicationContext)
        return AppContextHolder
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
