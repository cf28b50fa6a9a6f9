/*
 * Holds the app context weakly; init must run before any read, since the lateinit field throws
 * otherwise.
 */
package gfk

import android.content.Context
import app.logging3.d
import java.lang.ref.WeakReference

object AgentContextHolder {

    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        d("init")
        this.context = WeakReference(context)
    }

}
