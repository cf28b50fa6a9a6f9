/*
 * Creates a ModernSignalListener for the client on Android S (API 31) or newer, and returns null
 * on older releases.
 */
package com.obleno.core.network

import android.os.Build
import connectivity.CellularTelemetryClient
import connectivity.ModernSignalListener

class VersionedCallbackFactory(
    private val client: CellularTelemetryClient
) : () -> ModernSignalListener? {
    override fun invoke(): ModernSignalListener? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ModernSignalListener(this.client)
        } else null
    }
}
