/*
 * Lets androidx App Startup initialise the WearableProviderAndroid singleton with the application
 * context and then return it, with no other initialisers as dependencies.
 */
package com.renvolia.framework.wearable.android

import android.content.Context
import androidx.startup.Initializer

public class WearableAndroidInitializer : Initializer<WearableProviderAndroid> {

    override fun create(context: Context): WearableProviderAndroid {
        return WearableProviderAndroid.apply { this.init(context.applicationContext) }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

}
