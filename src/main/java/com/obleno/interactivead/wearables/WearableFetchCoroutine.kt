/*
 * Stores the client's connected wearables on the owner, marks them loaded, then calls
 * onWearablesLoaded; without a client, wearables becomes null.
 */
package com.obleno.interactivead.wearables

import app.interactive.InteractiveDetector

internal class WearableFetchCoroutine(
        private val owner: InteractiveDetector
) {
    suspend fun run() {
        owner.wearables = owner.wearableClient?.getConnectedWearables()
        owner.wearablesLoaded = true
        owner.onWearablesLoaded()
    }
}
