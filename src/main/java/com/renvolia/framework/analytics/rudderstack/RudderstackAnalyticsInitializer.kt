/*
 * Lets App Startup store the application context in RudderstackContextHolder, which
 * AnalyticsProviderRudderstack reads whenever its config is set. It has no dependencies.
 */
package com.renvolia.framework.analytics.rudderstack

import android.content.Context
import androidx.startup.Initializer

class RudderstackAnalyticsInitializer : Initializer<RudderstackContextHolder> {
    override fun create(context: Context): RudderstackContextHolder {
        RudderstackContextHolder.init(context.applicationContext)
        return RudderstackContextHolder
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
