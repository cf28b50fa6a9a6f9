/*
 * Provides a property delegate that stores a fragment property in the fragment's arguments Bundle,
 * keyed by the property's name, so the value stays with the fragment's arguments.
 */
package app.schedule2

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Stores the property in the fragment's arguments under the property's name.
inline fun <reified T> Fragment.bundle(): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            // Creates an empty Bundle on first access so requireArguments() does not throw; a key
            // that was never set reads as null.
            if (arguments == null) arguments = Bundle()
            return requireArguments().get(property.name) as T
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            if (arguments == null) arguments = Bundle()
            // bundleOf wraps the single pair, and putAll merges it into the arguments, replacing
            // any earlier value under that name.
            requireArguments().putAll(bundleOf(property.name to value))
        }
    }
