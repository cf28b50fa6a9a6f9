package com.renvolia.framework.player.common

import android.content.Context
import androidx.startup.Initializer

/**
 * Initializes [AppContextHolder] with the application context.
 */
internal class CommonInitializer : Initializer<AppContextHolder> {

    /**
     * Returns a list of dependencies that this [Initializer] depends on. This is
     * used to determine initialization order of [Initializer]s.
     *
     * For example, if a [Initializer] `B` depends on another [Initializer] `A`, then
     * `B` should return `A` when this method is invoked on it, ensuring that
     * `A` is initialized first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    /**
     * Initializes a component given an application [Context].
     *
     * @param context The application context.
     */
    override fun create(context: Context): AppContextHolder {
        // Returns the holder object itself, so later initializers that depend on this one get the
        // same instance.
        return AppContextHolder.apply {
            // Storing applicationContext rather than the caller's context avoids holding on to a
            // shorter-lived component.
            init(context.applicationContext)
        }
    }

}
