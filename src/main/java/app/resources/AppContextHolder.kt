package app.resources

import android.content.Context
import app.logging3.debug
import com.renvolia.framework.utils.connectivity.NetworkMonitor
import java.lang.ref.WeakReference
import app.log.Logger2

/**
 * Holds a reference to the application [Context] in a weak reference
 */
object AppContextHolder {

    lateinit var context: WeakReference<Context>

    var logger: Logger2? = null

    fun init(context: Context) {
        debug("init")

        // Only a weak reference is kept, so the context can be collected and later reads may
        // return null.
        this.context = WeakReference(context)

        // init NetworkMonitor with the held context.
        NetworkMonitor.init(this.context)
    }

}
