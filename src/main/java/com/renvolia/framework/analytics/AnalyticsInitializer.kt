/*
 * Lets androidx.startup initialise the Analytics object with the application context at app start,
 * without waiting for any other initializer.
 */
package com.renvolia.framework.analytics

import android.content.Context
import androidx.startup.Initializer

class AnalyticsInitializer : Initializer<Analytics> {
    override fun create(context: Context): Analytics {
        Analytics.init(context.applicationContext)
        return Analytics
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
