package com.lansano.otpublishers.headless.Internal

import org.json.JSONArray
import org.json.JSONObject

/** JSON checks of the consent SDK. */
object JsonUtils {
    @JvmStatic
    fun isJsonEmpty(json: JSONObject?): Boolean = json == null || json.length() == 0

    @JvmStatic
    fun isJsonEmpty(json: JSONArray?): Boolean = json == null || json.length() == 0
}
