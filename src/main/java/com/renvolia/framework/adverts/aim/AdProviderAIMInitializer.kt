/*
 * Runs at app startup with no dependencies, initialising AdProviderAIM with the application
 * context and returning the singleton.
 */
package com.renvolia.framework.adverts.aim

import android.content.Context
import androidx.startup.Initializer

class AdProviderAIMInitializer : Initializer<AdProviderAIM> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) = AdProviderAIM.apply {
        init(context.applicationContext)
    }
}
