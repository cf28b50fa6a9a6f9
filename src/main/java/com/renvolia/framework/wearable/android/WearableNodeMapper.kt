/*
 * Maps Play services wearable nodes to framework WearableNodes named by display name, storing id,
 * name and nearby flag as string metadata.
 */
package com.renvolia.framework.wearable.android

import com.renvolia.framework.base.wearable.WearableNode

import com.google.android.gms.wearable.Node as r

private fun r.toWearableNode() = WearableNode(displayName).apply {
    putMetadata("id", id)
    putMetadata("displayName", displayName)
    putMetadata("isNearby", isNearby.toString())
}

internal fun Collection<r>.toWearableNodes() = map { it.toWearableNode() }
