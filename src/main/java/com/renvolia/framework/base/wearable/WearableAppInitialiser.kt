/*
 * initialise passes a Boolean result to its callback, and isInitialised reports the current state.
 */
package com.renvolia.framework.base.wearable

interface WearableAppInitialiser {
    fun initialise(initialisationComplete: (Boolean) -> Unit)
    fun isInitialised(): Boolean
}
