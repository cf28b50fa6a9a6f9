/*
 * Saves a LastKnownService's serialized form under "last_known_service", written asynchronously by
 * apply.
 */
package com.renvolia.framework.player

import android.content.SharedPreferences

fun LastKnownService.toSettings(settings: SharedPreferences) = settings.edit().run {
    putString("last_known_service", this@toSettings.serialize())
    apply()
}
