/*
 * AndroidX Startup initializer that initializes the WidgetManager singleton with the application
 * context and returns it; it depends on no other initializer.
 */
package com.renvolia.framework.widgets

import android.content.Context

import androidx.startup.Initializer

import app.resources3.WidgetManager

class WidgetsInitializer : Initializer<WidgetManager> {

    override fun create(context: Context): WidgetManager {
        return WidgetManager.apply {
            init(context.applicationContext)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

}
