package com.renvolia.templateapp.core

/**
 * Transition listener for both the framework and the AndroidX transitions whose callbacks all do
 * nothing; implementers override the ones they need.
 */
interface TransitionListenerAdapter : androidx.transition.Transition.TransitionListener,
    android.transition.Transition.TransitionListener {
    override fun onTransitionStart(transition: androidx.transition.Transition) {}
    override fun onTransitionEnd(transition: androidx.transition.Transition) {}
    override fun onTransitionCancel(transition: androidx.transition.Transition) {}
    override fun onTransitionPause(transition: androidx.transition.Transition) {}
    override fun onTransitionResume(transition: androidx.transition.Transition) {}

    override fun onTransitionStart(transition: android.transition.Transition?) {}
    override fun onTransitionEnd(transition: android.transition.Transition?) {}
    override fun onTransitionCancel(transition: android.transition.Transition?) {}
    override fun onTransitionPause(transition: android.transition.Transition?) {}
    override fun onTransitionResume(transition: android.transition.Transition?) {}
}
