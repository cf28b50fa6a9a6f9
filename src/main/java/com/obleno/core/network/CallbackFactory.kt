/*
 * A no-argument function object that builds a new LegacySignalListener around the stored client on
 * each call.
 */
package com.obleno.core.network

import connectivity.CellularTelemetryClient
import connectivity.LegacySignalListener

class CallbackFactory(
    private val client: CellularTelemetryClient
) : () -> LegacySignalListener {
    override fun invoke(): LegacySignalListener {
        return LegacySignalListener(this.client)
    }
}
