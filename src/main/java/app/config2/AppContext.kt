/*
 * Holds a weak reference to a Context; init must run before context is read, because an unset
 * lateinit property throws.
 */
package app.config2

import android.content.Context
import app.logging3.debug
import java.lang.ref.WeakReference

/*
    app context class
 */
object AppContext {
    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        debug(this, "init")
        this.context = WeakReference(context)
    }
}
