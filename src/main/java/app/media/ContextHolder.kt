/*
 * Keeps a process-wide weak reference to a Context; init must run first, or reading the lateinit
 * property throws.
 */
package app.media

import android.content.Context
import app.logging3.debug
import java.lang.ref.WeakReference

object ContextHolder {

    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        debug("init")
        ContextHolder.context = WeakReference(context)
    }

}
