/*
 * Holds the app Context weakly so the Piano analytics provider can reach it later.
 */
package analytics.piano

import android.content.Context
import app.logging3.debug
import java.lang.ref.WeakReference

object AppContextHolder {

    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        debug(this,"init")
        this.context = WeakReference(context)
    }
}
