/*
 * Holds an app-wide weak Context reference; init must run first, since reading the lateinit
 * context earlier throws.
 */
package triton

import android.annotation.SuppressLint
import android.content.Context
import app.logging3.debug
import java.lang.ref.WeakReference

object AppContextHolder {
    @SuppressLint("StaticFieldLeak")
    lateinit var context: WeakReference<Context>
    fun init(context: Context) {
        debug("init")
        AppContextHolder.context = WeakReference(context)
    }
}
