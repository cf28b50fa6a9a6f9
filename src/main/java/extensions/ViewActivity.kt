package extensions

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/**
 * The activity a view is shown in: its context, unwrapped down to the activity; null when the
 * view does not belong to one.
 */
fun getActivity(view: View): Activity? {
    var context = view.context
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
