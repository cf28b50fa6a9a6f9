/*
 * App Startup initializer for the adobe.analytics AppContext: it runs init with the application
 * context and returns that same object, with no dependencies.
 */
package com.renvolia.framework.analytics.adobe.exp

import android.content.Context
import androidx.startup.Initializer
import adobe.analytics.AppContext

class AdobeAnalyticsExpInitializer : Initializer<AppContext> {
    override fun create(context: Context): AppContext {
        return AppContext.apply { init(context.applicationContext) }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
