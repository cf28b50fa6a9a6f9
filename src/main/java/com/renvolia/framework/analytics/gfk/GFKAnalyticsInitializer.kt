/*
 * Registers with AndroidX App Startup to pass the application context, not the given one, to
 * AgentContextHolder.init. It depends on no other initializer.
 */
package com.renvolia.framework.analytics.gfk

import android.content.Context
import androidx.startup.Initializer
import gfk.AgentContextHolder

class GFKAnalyticsInitializer : Initializer<AgentContextHolder> {
    override fun create(context: Context): AgentContextHolder {
        AgentContextHolder.init(context.applicationContext)
        return AgentContextHolder
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
