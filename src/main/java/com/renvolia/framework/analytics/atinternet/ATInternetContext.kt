/*
 * Keeps the context passed to init behind a weak reference; reading context before init throws,
 * because the field is lateinit.
 */
package com.renvolia.framework.analytics.atinternet

import android.content.Context
import app.logging3.d
import java.lang.ref.WeakReference

object ATInternetContext {

    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        d(this, "init")
        this.context = WeakReference(context)
    }
}
