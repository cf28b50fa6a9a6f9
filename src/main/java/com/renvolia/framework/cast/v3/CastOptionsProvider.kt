/*
 * Supplies the Cast framework's options, which name a fixed receiver application id and register
 * no extra session providers.
 */
package com.renvolia.framework.cast.v3

import android.content.Context
import app.logging3.debug
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        debug("getCastOptions")

        // Only the receiver application id is set; every other option keeps its builder default.
        return CastOptions.Builder().setReceiverApplicationId("CC1AD845").build()
    }

    override fun getAdditionalSessionProviders(appContext: Context): MutableList<SessionProvider>? {
        // Null adds no session providers beyond the framework's own.
        return null
    }
}
