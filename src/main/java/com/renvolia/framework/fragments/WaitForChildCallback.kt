/*
 * A lifecycle callback that completes a waiting continuation with the first fragment resumed in
 * its manager after registration, then unregisters itself so it fires only once.
 */
package com.renvolia.framework.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CancellableContinuation

internal class WaitForChildCallback(
        private val continuation: CancellableContinuation<Fragment?>,
        private val manager: FragmentManager
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        resumeIfActive(continuation, f)
        manager.unregisterFragmentLifecycleCallbacks(this)
    }
}
