/*
 * Lets androidx.startup initialise the InMobi consent provider singleton and return it. The
 * context passed in goes to init unchanged, and there are no prerequisite initializers.
 */
package com.renvolia.framework.consent.inmobi

import android.content.Context
import androidx.startup.Initializer
import app.consent6.InmobiConsentProvider

class InmobiConsentProviderInitializer : Initializer<InmobiConsentProvider> {
    override fun create(context: Context): InmobiConsentProvider =
        InmobiConsentProvider.also { it.init(context) }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
