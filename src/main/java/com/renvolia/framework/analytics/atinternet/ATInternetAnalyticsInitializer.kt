/*
 * App Startup initializer that stores the application context in ATInternetContext and returns
 * that object; it runs without depending on other initializers.
 */
package com.renvolia.framework.analytics.atinternet

import android.content.Context
import androidx.startup.Initializer

class ATInternetAnalyticsInitializer : Initializer<ATInternetContext> {
    override fun create(context: Context): ATInternetContext {
        return ATInternetContext.apply { init(context.applicationContext) }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
