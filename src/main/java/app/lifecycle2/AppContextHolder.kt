/*
 * Holds the app context weakly; init must run before context is read.
 */
package app.lifecycle2

import android.content.Context
import app.logging3.debug
import java.lang.ref.WeakReference

internal object AppContextHolder {
	lateinit var context: WeakReference<Context>

	fun init(context: Context) {
		debug(this, "init")
		this.context = WeakReference(context)
	}
}
