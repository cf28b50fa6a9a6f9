/*
 * Backs a nullable String property with an entry in a fragment's arguments Bundle instead of a
 * field. Both accessors use the fragment given to the constructor and ignore thisRef, and they
 * create an empty Bundle first so requireArguments cannot throw.
 */
package com.renvolia.templateapp.view.fragment.webview

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Stores the value in the fragment's arguments, keyed by the property name.
class FeatureIdArgumentDelegate(private val fragment: Fragment) : ReadWriteProperty<Fragment, String?> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
        if (fragment.arguments == null) fragment.arguments = Bundle()
        val bundle = fragment.requireArguments()
        // A missing key reads as null; a non-String value under that key makes the cast throw
        // ClassCastException.
        return bundle[property.name] as String?
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
        if (fragment.arguments == null) fragment.arguments = Bundle()
        val bundle = fragment.requireArguments()
        // Writing null stores a null entry, so the next read returns null.
        bundle.putAll(bundleOf(property.name to value))
    }
}
