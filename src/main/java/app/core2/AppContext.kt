/*
 * Holds the application context weakly in a global object; init must run before currentContext,
 * which returns null once the context has been collected.
 */
package app.core2

import android.content.Context
import app.logging2.AppLogger
import com.renvolia.framework.test.ui.automation.BuildConfig
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

object AppContext {
    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        AppLogger.d("init")
        AppContext.context = WeakReference<Context>(context)
    }

    fun isTestRunning(): AtomicBoolean = BuildConfig.IS_TESTING

    fun currentContext() = context.get()
}
