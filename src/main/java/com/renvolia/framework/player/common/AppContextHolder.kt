/*
 * Keeps the given Context behind a weak reference; init must run first, since reading the lateinit
 * context earlier throws.
 */
package com.renvolia.framework.player.common

import android.content.Context
import app.logging3.debug
import java.lang.ref.WeakReference

internal object AppContextHolder {
    lateinit var context: WeakReference<Context>
    fun init(context: Context) {
        debug(this, "init")
        AppContextHolder.context = WeakReference(context)
    }
}
