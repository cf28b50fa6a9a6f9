package com.renvolia.framework.videoplayer.exo

import android.content.Context
import androidx.startup.Initializer
import app.media.ContextHolder

/**
 * App Startup runs this with no dependencies, so nothing else has to be initialised before
 * ContextHolder.
 */
class ExoInitializer : Initializer<ContextHolder> {
    /**
     * The application context is passed so the object does not keep an Activity alive.
     */
    override fun create(context: Context): ContextHolder =
        ContextHolder.apply { init(context.applicationContext) }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
