package display

import android.app.Activity
import android.util.DisplayMetrics
import kotlin.math.roundToInt

/**
 * From API 30 the real metrics include system bars; older versions report the app window size,
 * which can be smaller.
 */
val Activity.displayHeight
    get() =
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            val displayMetrics = DisplayMetrics()
            // If display is null, the metrics stay at their defaults and the result is zero.
            display?.getRealMetrics(displayMetrics)
            displayMetrics.heightPixels
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }

/**
 * Pixels divided by density and rounded; e.g. 2400 px at density 2.75 gives 872.7, so 873 dp.
 */
val Activity.displayHeightDp
    get() =
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            val displayMetrics = DisplayMetrics()
            display?.getRealMetrics(displayMetrics)
            // Before getRealMetrics fills it, density is zero, so a null display would divide by
            // zero.
            val height = displayMetrics.heightPixels.toFloat() / displayMetrics.density
            height.roundToInt()
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels.toFloat() / displayMetrics.density
            height.roundToInt()
        }

val Activity.displayWidth
    get() =
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            val displayMetrics = DisplayMetrics()
            display?.getRealMetrics(displayMetrics)
            displayMetrics.widthPixels
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }

/**
 * Same conversion as height; e.g. 1080 px at density 2.75 gives 392.7, so 393 dp.
 */
val Activity.displayWidthDp
    get() =
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            val displayMetrics = DisplayMetrics()
            display?.getRealMetrics(displayMetrics)
            val width = displayMetrics.widthPixels.toFloat() / displayMetrics.density
            width.roundToInt()
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels.toFloat() / displayMetrics.density
            width.roundToInt()
        }
