/*
 * Runs at app startup through AndroidX App Startup, stores the application context in
 * AppContextHolder and returns that holder as the initialized component.
 */
package com.renvolia.framework.utils

import android.content.Context
import androidx.startup.Initializer
import app.resources.AppContextHolder

class UtilsInitializer : Initializer<AppContextHolder> {
    override fun create(context: Context): AppContextHolder {

        val appContext = context.applicationContext
        AppContextHolder.init(appContext)

        return AppContextHolder
    }

    // No dependencies on other libraries.
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
