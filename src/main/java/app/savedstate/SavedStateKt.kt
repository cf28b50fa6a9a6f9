/*
 * Creates a SavedStateBinder for a component that is both lifecycle owner and registry owner,
 * using it in both roles.
 */
package app.savedstate

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner

fun <T> savedStateFor(owner: T, key: String) where T : LifecycleOwner, T : SavedStateRegistryOwner = SavedStateBinder(key, owner, owner)
