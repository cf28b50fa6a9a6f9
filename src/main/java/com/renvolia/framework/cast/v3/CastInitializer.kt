/*
 * Puts the application context into ContextHolder at app startup through androidx.startup, with no
 * other initializers required first.
 */
package com.renvolia.framework.cast.v3

import android.content.Context
import androidx.startup.Initializer

class CastInitializer : Initializer<ContextHolder> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context): ContextHolder {
        // Stores the application context rather than the given context.
        ContextHolder.init(context.applicationContext)
        return ContextHolder
    }
}
