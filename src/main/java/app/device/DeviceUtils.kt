package app.device

import android.content.Context
import app.resources.BoolRes

/**
 * Check whether the app is running, or not, on a tablet device
 *
 * @receiver Context instance
 */
fun Context.isTabletDevice(): Boolean {
    // The boolean resource can differ by device configuration, so the answer follows the current
    // resources.
    return resources.getBoolean(BoolRes.isTablet)
}
