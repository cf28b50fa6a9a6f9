/*
 * Holds the context weakly so it can still be collected. Reading it before init throws, and each
 * later init replaces it.
 */
package com.renvolia.framework.analytics.rudderstack

import android.content.Context
import app.logging3.debug
import java.lang.ref.WeakReference

object RudderstackContextHolder {
    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        debug(this, "init")
        this.context = WeakReference(context)
    }
}
