/*
 * Keeps a weak Context reference for ComScoreAnalytics. Call init before any config is assigned.
 */
package app.comscore

import android.content.Context
import app.logging3.debug
import java.lang.ref.WeakReference

object ComScoreContext {
    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        debug(this, "init")
        this.context = WeakReference<Context>(context)
    }
}
