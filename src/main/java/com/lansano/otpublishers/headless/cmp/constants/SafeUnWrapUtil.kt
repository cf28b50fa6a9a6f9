/*
 * Logs an error naming the value when logIfNull receives null; non-null values pass silently.
 */
package com.lansano.otpublishers.headless.cmp.constants

import com.lansano.otpublishers.headless.Internal.Log.OTLogger

internal object SafeUnWrapUtil {
  fun logIfNull(value: Any?, name: String) {
    if (value == null) {
      OTLogger.logError("SafeUnWrapUtil", "Null value detected: $name")
    }
  }
}
