package com.renvolia.framework.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Hands each lifecycle event to [callback] together with this observer, so it can remove itself. */
internal class LifecycleCallbackObserver(
    private val callback: (observer: LifecycleEventObserver, source: LifecycleOwner, event: Lifecycle.Event) -> Unit,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = callback(this, source, event)
}
