/*
 * True if any display's state is not STATE_OFF; an empty display list gives false.
 */
package app.display

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display

fun Context.isDisplayOn(): Boolean {
    val displayManager = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    return displayManager.displays.any { it.state != Display.STATE_OFF }
}
