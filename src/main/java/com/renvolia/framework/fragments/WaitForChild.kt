package com.renvolia.framework.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CancellableContinuation

// Resumes with the child on top of this stack once it is resumed, waiting for one to appear if needed.
internal fun StackFragment.waitForChild(continuation: CancellableContinuation<Fragment?>) {
    // Checks for a child only after this stack fragment has resumed.
    doOnLifecycleEvent(this, Lifecycle.Event.ON_RESUME) {
        val current = navigator.current
        // An empty stack waits for the next fragment resumed in its manager instead of resuming
        // now.
        if (current == null) {
            val manager =  navigator.fragmentManager
            // Registered non-recursively, so only direct children of this manager complete the
            // wait.
            manager.registerFragmentLifecycleCallbacks(WaitForChildCallback(continuation, manager), false)
        } else {
            resumeIfActive(continuation, current)
        }
    }
}
