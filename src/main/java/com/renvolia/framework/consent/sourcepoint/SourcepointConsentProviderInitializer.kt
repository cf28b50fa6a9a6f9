/*
 * Module-internal androidx.startup hook that initialises the Sourcepoint consent provider
 * singleton with the application context and returns it. It declares no dependencies.
 */
package com.renvolia.framework.consent.sourcepoint

import android.content.Context
import androidx.startup.Initializer
import app.consent7.SourcepointConsentProvider

internal class SourcepointConsentProviderInitializer : Initializer<SourcepointConsentProvider> {
    override fun create(context: Context): SourcepointConsentProvider =
        SourcepointConsentProvider.also { it.init(context.applicationContext) }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
