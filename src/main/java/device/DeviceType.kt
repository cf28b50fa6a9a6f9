package device

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration

private fun Context.hasFireTvFeature(): Boolean {
    // Fire TV is found by a vendor system feature rather than by UI mode.
    return packageManager.hasSystemFeature("amazon.hardware.fire_tv")
}

/**
 * Check if the application is running on a Fire TV device
 */
fun Context.isFireTv(): Boolean {
    return this.hasFireTvFeature()
}

/**
 * Is this build running on a TV device, returns true if [Configuration.UI_MODE_TYPE_TELEVISION]
 */
fun Context.isTVDevice(): Boolean {
    // The service may come back null, in which case this reports not a TV.
    val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
    return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
}

/**
 * Is this build running on a Watch device
 */
fun Context.isWearDevice(): Boolean = packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)
