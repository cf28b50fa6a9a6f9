package com.obleno.common.log

import android.util.Log

/** Logcat logger of the ad SDK; debug lines are written only while debug logging is on. */
object DefaultLogger {

    @JvmStatic
    var debugEnabled: Boolean = false

    fun debugEnabledValue(): Boolean = debugEnabled

    @JvmStatic
    fun d(tag: String, message: String) {
        if (debugEnabled) Log.d(tag, message)
    }

    @JvmStatic
    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}
