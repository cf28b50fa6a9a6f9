/*
 * Keeps a weak reference to an Android context so analytics providers can reach it without keeping
 * it alive.
 */
package app.analytics2

import android.content.Context
import app.logging3.debug
import java.lang.ref.WeakReference

object AnalyticsContext {
    /**
     * Reading this before init has run throws, because the property is lateinit.
     */
    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        debug("init")
        this.context = WeakReference(context)
    }
}
