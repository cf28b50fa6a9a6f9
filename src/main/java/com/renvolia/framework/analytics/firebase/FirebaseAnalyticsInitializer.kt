/*
 * Registers with AndroidX App Startup to pass the application context, not the given one, to
 * AnalyticsContext.init. It depends on no other initializer.
 */
package com.renvolia.framework.analytics.firebase

import android.content.Context
import androidx.startup.Initializer
import app.analytics2.AnalyticsContext

class FirebaseAnalyticsInitializer : Initializer<AnalyticsContext> {
    override fun create(context: Context): AnalyticsContext {
        AnalyticsContext.init(context.applicationContext)
        return AnalyticsContext
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
