package app.ui

import android.app.Activity
import android.view.View

/**
 * The activity this view is shown in, or null when it belongs to none.
 */
fun View.getActivity(): Activity? = extensions.getActivity(this)
