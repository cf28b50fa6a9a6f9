/*
 * Registers with AndroidX App Startup to set up the TvContext object with the application context
 * and return it, with no initializers required first.
 */
package com.renvolia.framework.tv

import android.content.Context
import androidx.startup.Initializer
import app.resources7.TvContext

/**
 * [Initializer] for [TvContext]s.
 */

public class TVInitializer : Initializer<TvContext> {

    override fun create(context: Context): TvContext {

        with(TvContext) {

            init(context = context.applicationContext)

            // Inside with(TvContext), this is the TvContext object, so App Startup gets back the
            // same instance init was called on.
            return this
        }
    }

    override fun dependencies(): kotlin.collections.List<Class<out Initializer<*>>> =
        emptyList<Class<out Initializer<*>>>()

}
