/*
 * Reads values from org.json objects without throwing: any exception, such as a missing key or a
 * wrong type, turns into null, false or the given default.
 */
package com.lansano.otpublishers.headless.UI.extensions

import org.json.JSONObject

fun getBooleanOrFalse(key: String, `object`: JSONObject?) =
    runSafely { `object`?.getBoolean(key) } ?: false

internal fun JSONObject.getStringOrNull(key: String) = runSafely { getString(key) }

fun JSONObject?.getStringOrDefault(key: String, defaultValue: String) =
    runSafely { this?.getString(key) } ?: defaultValue

private inline fun <T> runSafely(block: () -> T): T? = try { block() } catch (e: Exception) { null }
