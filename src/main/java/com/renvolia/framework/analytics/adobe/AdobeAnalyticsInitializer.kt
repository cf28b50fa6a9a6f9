/*
 * Registers with AndroidX App Startup to call init on AppContext with the application context and
 * return that object; it needs no other initializers.
 */
package com.renvolia.framework.analytics.adobe

import android.content.Context
import androidx.startup.Initializer
import app.analytics.AppContext

class AdobeAnalyticsInitializer : Initializer<AppContext> {
    override fun create(context: Context): AppContext {
        return AppContext.apply { init(context.applicationContext) }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
