package com.renvolia.framework.fragments

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Adds an [OnBackPressedCallback] and enables/disables it with the [Fragment] lifecycle.
 *
 * @param action The action to run when back has been invoked.
 *
 * @return The [OnBackPressedCallback] constructed.
 */
fun Fragment.addOnBackPressedCallback(
    action: OnBackPressedCallback.() -> Unit
): OnBackPressedCallback {
    // Throws if the fragment is not attached to an activity, so call this only once it is
    // attached.
    val activity = requireActivity()

    // Add callback, disabled by default...
    return activity
        .onBackPressedDispatcher
        .addCallback(activity, enabled = false) { action() }
        .also { callback ->
            // Follow lifecycle event changes...
            lifecycle.observeLifecycle { observer, source, event ->
                when (event) {
                    // Enable / disable with lifecycle...
                    Lifecycle.Event.ON_RESUME -> callback.isEnabled = true
                    // Disabling on pause, not on stop, means back presses stop reaching the
                    // callback as soon as the fragment leaves the resumed state.
                    Lifecycle.Event.ON_PAUSE -> callback.isEnabled = false

                    // Remove callback and observer with lifecycle...
                    Lifecycle.Event.ON_DESTROY -> {
                        callback.remove()
                        // Removing the observer here leaves nothing holding the callback after
                        // destruction.
                        source.lifecycle.removeObserver(observer)
                    }
                    else -> Unit
                }
            }
        }
}

/**
 * Sets cross-fade custom animations on the [FragmentTransaction].
 * @return The [FragmentTransaction] modified.
 */
fun FragmentTransaction.crossFade() =
    setCustomAnimations(
        android.R.anim.fade_in,
        android.R.anim.fade_out,
        android.R.anim.fade_in,
        android.R.anim.fade_out,
    )

/**
 * Creates and adds a [LifecycleEventObserver] to the [Lifecycle].
 *
 * @param callback The callback to invoke on each event.
 */
private fun Lifecycle.observeLifecycle(
    callback: (observer: LifecycleEventObserver, source: LifecycleOwner, event: Lifecycle.Event) -> Unit,
) = addObserver(LifecycleCallbackObserver(callback))

/**
 * Runs [action] when [targetEvent] has been received by the [Lifecycle]. If the event has already
 * been handled then [action] is invoked immediately. Otherwise, the instance will wait for the
 * event to be dispatched, and run on it. The [LifecycleEventObserver] is then removed.
 *
 * @param targetEvent The target [Lifecycle.Event] to wait for.
 * @param action The action to eventually run.
 */
fun Fragment.doOnLifecycleEvent(
    targetEvent: Lifecycle.Event,
    action: () -> Unit,
) {
    // Run immediately if we're already past the event...
    val current = lifecycle.currentState.toLifecycleEvent()
    // This compares enum order: ON_CREATE < ON_START < ON_RESUME < ON_PAUSE < ON_STOP <
    // ON_DESTROY. A DESTROYED fragment maps to ON_DESTROY, which comes after every target, so the
    // action runs at once. INITIALIZED maps to null, so the action waits for the event.
    if (current != null && current >= targetEvent) action()
    else lifecycle.observeLifecycle { observer, _, event ->
        // Run and remove self once the target event is received...
        if (event == targetEvent) {
            action()
            // Removed right after the first match, so the action runs at most once.
            lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Converts the [Lifecycle.State] to its [Lifecycle.Event] counterpart, or null.
 * @return A [Lifecycle.Event] counterpart to converter target, or null.
 */
private fun Lifecycle.State.toLifecycleEvent() = when (this) {
    // DESTROYED comes first here because the mapping follows the state's name, not its position in
    // the lifecycle order.
    Lifecycle.State.DESTROYED -> Lifecycle.Event.ON_DESTROY
    Lifecycle.State.CREATED -> Lifecycle.Event.ON_CREATE
    Lifecycle.State.STARTED -> Lifecycle.Event.ON_START
    Lifecycle.State.RESUMED -> Lifecycle.Event.ON_RESUME
    else -> null
}

/** [doOnLifecycleEvent] called with the fragment as its first argument. */
@JvmName("doOnFragmentLifecycleEvent")
fun doOnLifecycleEvent(fragment: Fragment, targetEvent: Lifecycle.Event, action: () -> Unit) =
    fragment.doOnLifecycleEvent(targetEvent, action)
