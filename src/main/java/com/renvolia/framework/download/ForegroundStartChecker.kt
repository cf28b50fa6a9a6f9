package com.renvolia.framework.download

import android.app.ForegroundServiceStartNotAllowedException
import android.os.Build

/**
 * Tells whether an exception is Android 12+'s refusal to start a foreground service while the
 * app is in the background.
 */
object ForegroundStartChecker {
    fun isForegroundStartNotAllowed(exception: Exception): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && exception is ForegroundServiceStartNotAllowedException

    fun checkFgSvcException(exception: Exception): Boolean = isForegroundStartNotAllowed(exception)
}

fun isForegroundStartRestricted(exception: Exception): Boolean =
    ForegroundStartChecker.isForegroundStartNotAllowed(exception)
