package com.renvolia.framework.player.exo.adsloader.ima

import android.content.Context
import androidx.startup.Initializer
import player.AppContextHolder

/**
 * Initializes the [AppContextHolder] with the application context using the
 * AndroidX Startup library.
 */
open class IMAInitializer : Initializer<AppContextHolder> {

    /**
     * Using the application context rather than the given one keeps the holder from retaining an
     * activity or other short-lived context.
     */
    override fun create(context: Context): AppContextHolder =
        AppContextHolder.apply { init(context.applicationContext) }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
