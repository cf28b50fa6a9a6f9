package com.obleno.core.requests

import android.content.Context
import app.wearable.WearableClient
import com.google.android.gms.wearable.Node

/**
 * Sends a message to the given node requesting tap-tap capability information.
 */
class TapTapCapabilityRequest(private val context: Context, private val node: Node) {
    suspend fun send() {
        // The path string must match what the watch side listens for.
        WearableClient(context).sendMessage(
            "/get_watch-tap-tap_capability", node.id
        )
    }
}
