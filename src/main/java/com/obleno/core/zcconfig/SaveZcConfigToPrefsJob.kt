/*
 * Writes the raw config JSON under zcConfig in zc.json with an asynchronous apply, and is skipped
 * when there is no application context.
 */
package com.obleno.core.zcconfig

import lorveno.AdSdk
import android.content.Context

class SaveZcConfigToPrefsJob(private val configJson: String) {

    suspend operator fun invoke() {
        AdSdk.applicationContext?.getSharedPreferences(
            "zc.json",
            Context.MODE_PRIVATE
        )?.edit()?.putString("zcConfig", configJson)?.apply()
    }
}
