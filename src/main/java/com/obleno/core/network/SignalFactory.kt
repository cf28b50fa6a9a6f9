/*
 * Function object that creates a new SignalTracker over the stored SignalSource on each call.
 */
package com.obleno.core.network

import connectivity.SignalSource
import connectivity.SignalTracker

class SignalFactory (
    private val source: SignalSource
) : () -> SignalTracker {
    override fun invoke(): SignalTracker {
        return SignalTracker(source)
    }
}
