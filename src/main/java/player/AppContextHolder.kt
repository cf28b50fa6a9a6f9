/*
 * Keeps a weak context reference; calling getContext before init throws
 * UninitializedPropertyAccessException.
 */
package player

import android.content.Context
import app.logging3.debug
import java.lang.ref.WeakReference

object AppContextHolder {

    private lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        debug(this, "init")
        this.context = WeakReference(context)
    }

    fun getContext() = context.get()
}
