/*
 * Suspends until one of the listeners holding the continuation resumes it, and keeps the
 * message-client listener from outliving a cancelled wait.
 */
package com.obleno.core.requests

import android.content.Context
import adrequest.FetchCompleteListener
import adrequest.TapCapabilityListener
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.wearable.Node
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Awaits a message client result using suspendCancellableCoroutine.
 */
class MessageClientAwaiter(private val context: Context, private val node: Node) {
    suspend fun await() = suspendCancellableCoroutine { continuation ->
        val client = Wearable.getMessageClient(context)
        val listener = TapCapabilityListener(client, continuation)
        // addListener returns a task, and its completion callback gets the same continuation along
        // with the node and context.
        val task = client.addListener(listener)
        task.addOnCompleteListener(FetchCompleteListener(client, listener, continuation, context, node))
        // On cancellation, ListenerRemovalCallback removes the listener from the client so it does
        // not stay registered.
        continuation.invokeOnCancellation(ListenerRemovalCallback(client, listener))
    }
}
