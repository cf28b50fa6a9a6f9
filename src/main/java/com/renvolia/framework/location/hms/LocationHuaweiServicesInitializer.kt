/*
 * Hooks HuaweiLocationServices into androidx.startup and initialises it with the application
 * context.
 */
package com.renvolia.framework.location.hms

import android.content.Context
import androidx.startup.Initializer
import hmslocation.HuaweiLocationServices

class LocationHuaweiServicesInitializer : Initializer<HuaweiLocationServices> {
    override fun create(context: Context): HuaweiLocationServices {
        return HuaweiLocationServices.also {
            it.init(context.applicationContext)
        }
    }

    /**
     * No other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
