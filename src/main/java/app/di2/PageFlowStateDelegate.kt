/*
 * Property delegate that fetches StartupPageFlowState from the AppServices entry point on first
 * read and ignores assignments to the delegated property.
 */
package app.di2

import app.resources4.AppManager
import dagger.hilt.android.EntryPointAccessors
import com.renvolia.templateapp.model.startup.StartupPageFlowState
import kotlin.reflect.KProperty

class PageFlowStateDelegate {
    var state: StartupPageFlowState? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): StartupPageFlowState {
        // The context is checked before the cache, so a read throws whenever AppManager.context is
        // null, even after a value has been cached.
        val context = AppManager.context ?: throw IllegalStateException()
        val cached = state
        if (cached != null) return cached
        // Looked up once, then kept in state
        return EntryPointAccessors
            .fromApplication(context, AppServices::class.java)
            .pageFlowState()
            .also { state = it }
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: StartupPageFlowState) {
        // no-op
    }
}
