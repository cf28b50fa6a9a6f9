/*
 * View helpers and binding adapters for a fade-animated visibility change and for the
 * AIMExpandablePlayBar's listener, state and two-way state notification. Bound listeners are added
 * to the play bar and given a Disposable that calls cleanUp, and the state adapter falls back to
 * UNKNOWN for null.
 */
@file:JvmName("ViewBindingsKt")

package app.binding.adapters

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.resource.Disposable
import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar
import com.renvolia.framework.mvvvm.view.PlayBarState

fun View.fadeVisibility(
    visibility: Int,
    duration: Long = 400L
) {
    val transition: Transition = Fade()
    transition.duration = duration
    transition.addTarget(this)
    // The parent must be a ViewGroup, or the cast throws. Starting the delayed transition before
    // setVisibility lets the change fade over the given duration, 400 ms by default.
    TransitionManager.beginDelayedTransition(this.parent as ViewGroup, transition)
    setVisibility(visibility)
}

@BindingAdapter(value = ["listener"], requireAll = false)
fun AIMExpandablePlayBar.setPlayBarListener(listener: PlayBarListener?) {
    if (listener != null) {
        addListener(listener)
        listener.acquire(object : Disposable {
            override fun dispose() {
                cleanUp()
            }

        })
    }
}

@BindingAdapter(value = ["state"], requireAll = false)
fun AIMExpandablePlayBar.setPlayBarState(state: PlayBarState?) {
    setState(state ?: PlayBarState.UNKNOWN)
}

@BindingAdapter("app:stateAttrChanged")
fun AIMExpandablePlayBar.setStateListener(
    inverseListener: InverseBindingListener?
) {
    // Every state change calls onChange so that data binding reads the state back; no Disposable
    // is kept for this listener.
    if (inverseListener != null) {
        addListener(object : PlayBarListener {
            override fun onInit(controller: PlayBarController) {
                super.onInit(controller)
            }

            override fun onStateChange(state: PlayBarState) {
                super.onStateChange(state)
                inverseListener.onChange()
            }

            override fun acquire(disposable: Disposable) {

            }
        })
    }
}
