/*
 * Has App Startup pass the application context to AndroidAutoManager.init, but only after
 * UtilsInitializer has run, as dependencies declares.
 */
package com.renvolia.framework.androidauto

import android.content.Context
import androidx.startup.Initializer
import com.renvolia.framework.utils.UtilsInitializer

class AndroidAutoInitializer : Initializer<AndroidAutoManager> {
    override fun create(context: Context): AndroidAutoManager {
        AndroidAutoManager.init(context.applicationContext)
        return AndroidAutoManager
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(UtilsInitializer::class.java)
    }
}
