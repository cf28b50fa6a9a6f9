package com.renvolia.framework.player.exo.common

import android.content.Context
import androidx.startup.Initializer
import app.media.ContextHolder

/**
 * Initializes the [ContextHolder] using the AndroidX Startup library.
 * This initializer ensures the application context is available.
 */
class ExoInitializer : Initializer<ContextHolder> {

    /**
     * Initializes the [ContextHolder] with the application context.
     *
     * @param context The context used to obtain the application context.
     * @return The initialized [ContextHolder] instance.
     */
    override fun create(context: Context): ContextHolder =
        ContextHolder.apply { init(context.applicationContext) }

    /**
     * Returns a list of dependencies for this initializer.
     * In this case, there are no dependencies.
     *
     * @return An empty list, indicating no dependencies.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
