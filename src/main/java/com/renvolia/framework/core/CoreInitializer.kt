/*
 * Lets androidx.startup pass Core the application context through init(context), which the
 * config-based init depends on.
 */
package com.renvolia.framework.core

import android.content.Context
import androidx.startup.Initializer

/**
 * Initialiser for [Core]
 */
class CoreInitializer : Initializer<Core> {
    override fun create(context: Context): Core =
        Core.also { it.init(context.applicationContext) }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
