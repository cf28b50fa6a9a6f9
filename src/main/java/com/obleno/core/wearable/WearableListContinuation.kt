/*
 * Delegates to owner.getConnectedWearables and returns whatever that suspend call yields.
 */
package com.obleno.core.wearable

import app.wearable.WearableClient

suspend fun WearableListContinuation(owner: WearableClient) = owner.getConnectedWearables()
