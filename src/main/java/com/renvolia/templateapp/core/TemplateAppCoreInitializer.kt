/*
 * AndroidX Startup initializer that calls init on the TemplateAppCore object with the application
 * context and returns that same object; it declares no dependencies.
 */
package com.renvolia.templateapp.core

import android.content.Context
import androidx.startup.Initializer

/**
 * Initializes the TemplateApp Core
 */
class TemplateAppCoreInitializer : Initializer<TemplateAppCore> {
    override fun create(context: Context): TemplateAppCore = TemplateAppCore.apply {
        init(context.applicationContext)
    }
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
