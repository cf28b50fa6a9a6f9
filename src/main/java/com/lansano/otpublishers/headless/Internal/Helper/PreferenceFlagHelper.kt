package com.lansano.otpublishers.headless.Internal.Helper

import android.content.SharedPreferences

/** Boolean flags of the consent SDK's preferences. */
object PreferenceFlagHelper {
    @JvmStatic
    fun isEnabled(defaultValue: Boolean, preferences: SharedPreferences, key: String): Boolean =
        preferences.getBoolean(key, defaultValue)
}
