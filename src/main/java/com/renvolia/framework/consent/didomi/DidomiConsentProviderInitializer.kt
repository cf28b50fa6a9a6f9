/*
 * Lets androidx.startup create the Didomi consent manager singleton. It initialises the manager
 * with the application context and returns it, and no other initializer has to run first.
 */
package com.renvolia.framework.consent.didomi

import android.content.Context
import androidx.startup.Initializer
import consent.didomi.DidomiConsentManager

/**
 * Initialiser for the Didomi consent provider
 */
class DidomiConsentProviderInitializer : Initializer<DidomiConsentManager> {
    override fun create(context: Context): DidomiConsentManager =
        DidomiConsentManager.also { it.init(context.applicationContext) }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
