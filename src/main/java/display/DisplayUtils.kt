package display

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics

/**
 * Size of the activity's display, in dp.
 */
object DisplayUtils {

    private fun metrics(activity: Activity): DisplayMetrics = activity.resources.displayMetrics

    fun getDisplayHeightDp(activity: Activity): Int =
        (metrics(activity).heightPixels / metrics(activity).density).toInt()

    fun getDisplayWidthDp(activity: Activity): Int =
        (metrics(activity).widthPixels / metrics(activity).density).toInt()

    /** dp in pixels of the context's display, rounded to the nearest pixel. */
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
