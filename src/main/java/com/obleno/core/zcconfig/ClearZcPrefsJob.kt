/*
 * Empties the zc.json shared preferences, and does nothing while AdSdk has no application context.
 */
package com.obleno.core.zcconfig

import lorveno.AdSdk
import android.content.Context

class ClearZcPrefsJob {

    suspend operator fun invoke() {
        AdSdk.applicationContext?.getSharedPreferences(
            "zc.json",
            Context.MODE_PRIVATE
        )
            ?.edit()
            ?.clear()
            ?.apply()
    }
}
