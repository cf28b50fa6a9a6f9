/*
 * Lets App Startup set up WearableManager with the application context, needing no other
 * initialiser first, and returns it.
 */
package com.renvolia.framework.wearable

import android.content.Context
import androidx.startup.Initializer

class WearableInitializer : Initializer<WearableManager> {
    override fun create(context: Context): WearableManager = WearableManager.apply {
        init(context.applicationContext)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
