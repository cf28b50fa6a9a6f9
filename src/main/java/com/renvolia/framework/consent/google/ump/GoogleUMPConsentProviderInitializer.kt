/*
 * Lets androidx.startup initialise the UMP consent provider singleton with the application context
 * and return it. The empty dependency list means nothing has to run before it.
 */
package com.renvolia.framework.consent.google.ump

import android.content.Context
import androidx.startup.Initializer
import app.consent4.UmpConsentProvider

/**
 * Initialiser for the Google UMP consent provider
 */
class GoogleUMPConsentProviderInitializer : Initializer<UmpConsentProvider> {
    override fun create(context: Context): UmpConsentProvider =
        UmpConsentProvider.also { it.init(context.applicationContext) }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
