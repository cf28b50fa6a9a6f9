/*
 * A fragment that hosts its own child stack. newInstance stores an index and a newly generated
 * container id in the fragment's arguments bundle. The view is a FragmentContainerView carrying
 * that id, and a StackNavigator built on childFragmentManager places children into it. Because
 * both values live in the arguments, they come back when the framework recreates the fragment.
 */
package com.renvolia.framework.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StackFragment : Fragment() {

    companion object {
        internal fun newInstance(index: Int): StackFragment {
            return StackFragment().apply {
                this.index = index
                // generateViewId gives each instance its own container id, so several stack
                // fragments can host children at the same time without their containers sharing an
                // id.
                this.containerId = View.generateViewId()
            }
        }
    }

    internal var index: Int by IndexArgumentDelegate<StackFragment>()
    private var containerId: Int by ContainerIdArgumentDelegate<StackFragment>()

    /**
     * The navigator is lazy so that containerId and childFragmentManager are read only on first
     * use, after newInstance has filled the arguments; reading hasNoRoot also creates it.
     */
    private val lazyNavigator: Lazy<StackNavigator> = lazy {
        StackNavigator(childFragmentManager, containerId)
    }

    internal val navigator: StackNavigator
        get() = lazyNavigator.value

    /**
     * This stays true until a first child has been pushed onto this stack.
     */
    internal val hasNoRoot: Boolean
        get() = navigator.current == null

    // === Overrides
    // ================================================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).also { it.id = containerId }

    /**
     * The value is stored under the property name, so setting index = 2 puts the key "index" with
     * value 2; the bundle is created on the first write.
     */
    private class IndexArgumentDelegate<T : Fragment> : ReadWriteProperty<T, Int> {
        override fun setValue(thisRef: T, property: KProperty<*>, value: Int) {
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            thisRef.requireArguments().putAll(bundleOf(property.name to value))
        }

        override fun getValue(thisRef: T, property: KProperty<*>): Int {
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            val delegate = thisRef.requireArguments()
            // The cast to a non-null Int throws if the key was never written, for example if the
            // property is read on an instance not built through newInstance.
            return delegate.get(property.name) as Int
        }
    }

    /**
     * Uses the same scheme as IndexArgumentDelegate, with the value kept under the key
     * "containerId".
     */
    private class ContainerIdArgumentDelegate<T : Fragment> : ReadWriteProperty<T, Int> {
        override fun setValue(thisRef: T, property: KProperty<*>, value: Int) {
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            thisRef.requireArguments().putAll(bundleOf(property.name to value))
        }

        override fun getValue(thisRef: T, property: KProperty<*>): Int {
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            val delegate = thisRef.requireArguments()
            return delegate.get(property.name) as Int
        }
    }
}
