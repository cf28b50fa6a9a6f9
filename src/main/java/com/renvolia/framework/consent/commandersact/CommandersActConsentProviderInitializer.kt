/*
 * Lets androidx.startup hand ConsentProviderCommandersAct the application context and its
 * preferences file at app start, then returns that singleton; it depends on no other initializer.
 */
package com.renvolia.framework.consent.commandersact

import android.content.Context
import androidx.annotation.Keep
import androidx.startup.Initializer

@Keep
class CommandersActConsentProviderInitializer : Initializer<ConsentProviderCommandersAct> {

    override fun create(context: Context): ConsentProviderCommandersAct = ConsentProviderCommandersAct.apply { init(context.applicationContext) }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return emptyList()
    }

}
