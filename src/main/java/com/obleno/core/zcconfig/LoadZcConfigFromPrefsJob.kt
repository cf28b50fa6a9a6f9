/*
 * Reads the zcConfig JSON string that SaveZcConfigToPrefsJob writes to zc.json and parses it with
 * ZcConfigManager; returns null when there is no context or the string is missing or blank.
 */
package com.obleno.core.zcconfig

import lorveno.AdSdk
import android.content.Context
import app.zc.ZcConfigManager
import com.obleno.core.zc.model.ZCConfig

class LoadZcConfigFromPrefsJob {

    suspend operator fun invoke(): ZCConfig? {
        val sp = AdSdk.applicationContext?.getSharedPreferences(
            "zc.json",
            Context.MODE_PRIVATE
        )
        val configJson = sp?.getString("zcConfig", null)
        return if (configJson.isNullOrBlank()) null else ZcConfigManager.parseConfig(configJson)
    }
}
