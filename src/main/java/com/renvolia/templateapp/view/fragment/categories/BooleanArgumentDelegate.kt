/*
 * Stores a property in its fragment's arguments Bundle under the property's name, creating the
 * Bundle on first get or set, so the value lives in the arguments rather than in a field.
 */
package com.renvolia.templateapp.view.fragment.categories

import kotlin.properties.ReadWriteProperty
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class BooleanArgumentDelegate(private val fragment: Fragment) : ReadWriteProperty<Any?, Any?> {
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        if (fragment.arguments == null) fragment.arguments = Bundle()
        val args = fragment.requireArguments()
        // If the key was never set, the lookup gives null and this cast throws.
        return args.get(property.name) as Boolean
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        if (fragment.arguments == null) fragment.arguments = Bundle()
        val args = fragment.requireArguments()
        args.putAll(bundleOf(property.name to value))
    }
}
