package com.obleno.common.callbacks

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Callback that resumes a coroutine with the received address list.
 */
class AddressListCallback(private val continuation: Continuation<List<Any?>>) : (List<Any?>) -> Unit {
    /**
     * Resumes exactly once, so a second call for the same continuation throws
     * IllegalStateException.
     */
    override fun invoke(addresses: List<Any?>) {
        continuation.resume(addresses)
    }
}
