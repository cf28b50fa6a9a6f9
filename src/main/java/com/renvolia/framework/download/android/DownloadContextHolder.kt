package com.renvolia.framework.download.android

import android.content.Context
import app.logging3.debug
import java.lang.ref.WeakReference

/**
 * This is the context holder for the android download provider.
 *
 */
object DownloadContextHolder {

    /**
     * Holds the context weakly so this singleton never keeps an Activity alive; reading it before
     * init throws because the property is lateinit.
     */
    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        debug(this, "init")
        this.context = WeakReference(context)

        DownloadProviderAndroid.init(context)
    }
}
