/*
 * Keeps a weak Context reference; init must run before context is read.
 */
package app.layouts

import android.content.Context
import app.logging3.debug
import java.lang.ref.WeakReference

object AppContextHolder {

    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        debug(this, "init")
        this.context = WeakReference(context)
    }

}
