/*
 * Reports the app as never initialised and completes every initialise request at once with false.
 */
package com.renvolia.framework.wearable

import com.renvolia.framework.base.wearable.WearableAppInitialiser

internal class UninitialisedAppInitHandler: WearableAppInitialiser {
    override fun initialise(initialisationComplete: (Boolean) -> Unit) {
        initialisationComplete.invoke(false)
    }

    override fun isInitialised(): Boolean {
        return false
    }
}
