package com.renvolia.framework.resource

import android.content.Context
import androidx.startup.Initializer

/**
 * The app startup initializer that initializes the resource manager
 */
class ResourceManagerInitializer : Initializer<ResourceManager> {
    /**
     * Passing the application context keeps the weak reference valid for the process lifetime
     * instead of tying it to a short-lived context.
     */
    override fun create(context: Context) = ResourceManager.apply { init(context.applicationContext)
    }
    /**
     * No dependencies, so startup may run this in any order relative to other initializers.
     */
    override fun dependencies() = emptyList<Class<out Initializer<*>>>()
}
