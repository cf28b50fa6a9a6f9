/*
 * Process-wide weak reference to a Context; init must run before context is read.
 */
package adobe.analytics

import android.content.Context
import app.logging3.debug
import java.lang.ref.WeakReference

object AppContext {

    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        debug("init")
        this.context = WeakReference(context)
    }
}
