package com.obleno.core.requests

import adrequest.TapCapabilityListener
import com.google.android.gms.wearable.MessageClient

/**
 * Removes the listener from the [MessageClient] if the wrapping coroutine is cancelled.
 */
class ListenerRemovalCallback(private val client: MessageClient, private val listener: TapCapabilityListener) : (Throwable?) -> Unit {
    /**
     * The throwable is ignored; removal happens for any cancellation cause.
     */
    override fun invoke(_t: Throwable?) {
        client.removeListener(listener)
    }
}
