package ui.window

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Colours the activity's status bar; darkMode asks for dark status bar icons (for light
 * backgrounds).
 */
fun setStatusBarColor(activity: Activity, statusBarColor: Int, darkMode: Boolean) {
    activity.window.statusBarColor = statusBarColor
    WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = darkMode
}
