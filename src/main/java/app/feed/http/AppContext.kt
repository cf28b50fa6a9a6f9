/*
 * Keeps a process-wide weak reference to a Context; init must run before any read.
 */
package app.feed.http

import android.content.Context
import app.logging3.d
import java.lang.ref.WeakReference

object AppContext {

    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        d("init")
        this.context = WeakReference(context)
    }

}
