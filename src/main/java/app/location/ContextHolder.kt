package app.location

import android.content.Context
import app.logging3.debug
import java.lang.ref.WeakReference

/**
 * Singleton object used to store a context so that the LocationProvider can access a context to use when needed.
 */
object ContextHolder {

    /**
     * Holding the context weakly means it can be collected at any time, so readers must treat
     * get() returning null as "no context". Reading it before init throws, because the property is
     * lateinit.
     */
    lateinit var context : WeakReference<Context>

    /**
     * Set the context that is used whenever needed to interact with Location module.
     */
    fun init(context : Context) {
        debug(this, "init")
        // Each call replaces the previous reference, so only the most recent context is kept.
        this.context = WeakReference<Context>(context)
    }
}
