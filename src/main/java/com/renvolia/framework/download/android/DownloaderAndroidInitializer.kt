package com.renvolia.framework.download.android

import android.content.Context

import androidx.startup.Initializer

/**
 * Initialises the download context holder with the application context at app startup.
 */
@Suppress("unused")
class DownloaderAndroidInitializer : Initializer<DownloadContextHolder>{
    override fun create(context: Context): DownloadContextHolder {
        // The application context is stored so that no Activity is kept alive.
        DownloadContextHolder.init(context.applicationContext)
        return DownloadContextHolder
    }

    /**
     * There are no dependencies, so androidx.startup may run this in any order.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf()
    }
}
