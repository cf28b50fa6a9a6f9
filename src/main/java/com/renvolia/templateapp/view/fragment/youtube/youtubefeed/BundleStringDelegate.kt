/*
 * Keeps a nullable String property in the owning fragment's arguments Bundle, keyed by the
 * property's name, and creates an empty Bundle on first access.
 */
package com.renvolia.templateapp.view.fragment.youtube.youtubefeed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BundleStringDelegate(private val owner: Fragment) :
    ReadWriteProperty<Fragment, String?> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
        if (owner.arguments == null) {
            owner.arguments = Bundle()
        }

        // The stored value is cast to String?, so a missing key reads as null.
        return owner.requireArguments().get(property.name) as String?
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
        if (owner.arguments == null) {
            owner.arguments = Bundle()
        }
        // Merging a one-entry bundle replaces any earlier value under that key.
        owner.requireArguments().putAll(bundleOf(property.name to value))
    }
}
