/*
 * Holds the app `Context` weakly for code outside activities; any read of `context` throws until
 * `init` has run.
 */
package app.analytics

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
