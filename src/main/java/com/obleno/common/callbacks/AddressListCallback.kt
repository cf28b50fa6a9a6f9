package com.obleno.common.callbacks

import android.location.Address
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Callback that resumes a coroutine with the received address list.
 */
class AddressListCallback(private val continuation: Continuation<List<Address>>) : (List<Address>) -> Unit {
    /**
     * Resumes exactly once, so a second call for the same continuation throws
     * IllegalStateException.
     */
    override fun invoke(addresses: List<Address>) {
        continuation.resume(addresses)
    }
}
