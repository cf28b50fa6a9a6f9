/*
 * Keeps a global weak reference to a Context; init must run before context is read.
 */
package com.renvolia.framework.cast.v3

import android.content.Context
import java.lang.ref.WeakReference
import app.logging3.debug

object ContextHolder {

    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        debug("init")
        this.context = WeakReference(context)
    }

}
