/*
 * Lets androidx.startup initialise the ConsentManager object with the application context at app
 * start and returns that same object; it depends on no other initializer.
 */
package com.renvolia.framework.consent

import android.content.Context
import androidx.annotation.Keep
import androidx.startup.Initializer
import app.consent2.ConsentManager

@Keep
class ConsentManagerInitializer : Initializer<ConsentManager> {

    override fun create(context: Context): ConsentManager = ConsentManager.apply { init(context.applicationContext) }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return emptyList()
    }
}
