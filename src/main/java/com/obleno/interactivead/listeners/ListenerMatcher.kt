/*
 * Predicate true when the weak reference's referent equals the given handle; a cleared reference
 * gives false.
 */
package com.obleno.interactivead.listeners

import app.action.ListenerHandle
import java.lang.ref.WeakReference

internal class ListenerMatcher(private val handle: ListenerHandle) : (WeakReference<ListenerHandle>) -> Boolean {
    override fun invoke(listener: WeakReference<ListenerHandle>): Boolean {
        return listener.get() == handle
    }
}
