/*
 * Works with AndroidX App Startup to initialize the DownloadManager singleton with the application
 * context.
 */
package com.renvolia.framework.download

import android.content.Context
import androidx.startup.Initializer

open class DownloadInitializer : Initializer<DownloadManager> {

    override fun create(context: Context): DownloadManager {
        DownloadManager.init(context.applicationContext)
        return DownloadManager
    }

    /**
     * With an empty list, App Startup runs this initializer without waiting for any other.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()
}
