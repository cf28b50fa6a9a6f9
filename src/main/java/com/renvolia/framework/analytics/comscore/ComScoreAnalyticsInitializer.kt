/*
 * Registers with AndroidX App Startup to pass the application context, not the given one, to
 * ComScoreContext.init. It depends on no other initializer.
 */
package com.renvolia.framework.analytics.comscore

import android.content.Context
import androidx.startup.Initializer
import app.comscore.ComScoreContext

class ComScoreAnalyticsInitializer : Initializer<ComScoreContext> {
    override fun create(context: Context): ComScoreContext {
        ComScoreContext.init(context.applicationContext)
        return ComScoreContext
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
