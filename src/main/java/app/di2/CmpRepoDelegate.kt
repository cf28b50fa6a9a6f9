/*
 * Property delegate that resolves CmpRepo from the Hilt AppServices entry point on every read and
 * ignores writes.
 */
package app.di2

import cmp.CmpRepo
import app.resources4.AppManager
import dagger.hilt.android.EntryPointAccessors
import kotlin.reflect.KProperty

class CmpRepoDelegate {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): CmpRepo {
        // Fails with IllegalStateException while AppManager.context is still null.
        val context = AppManager.context ?: throw IllegalStateException()
        return EntryPointAccessors
            .fromApplication(context, AppServices::class.java)
            .cmpRepo()
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: CmpRepo) {
        // no-op
    }
}
