/*
 * Lets androidx.startup initialise the OneTrust consent manager singleton and return it. The
 * context goes to init as received, and the empty dependency list means no initializer runs first.
 */
package com.renvolia.framework.consent.onetrust

import android.content.Context
import androidx.startup.Initializer
import app.consent.onetrust.OneTrustConsentManager

/**
 * Initialiser for [OneTrustConsentManager]
 */
class OneTrustConsentProviderInitializer : Initializer<OneTrustConsentManager> {
    override fun create(context: Context): OneTrustConsentManager =
        OneTrustConsentManager.also { it.init(context) }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        emptyList()
}
