package ui.window

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * True when the context is, or wraps, an activity that has been destroyed, so that no image load
 * may be started or cleared against it. Callers read it as a property, as an extension call or
 * with the context as argument.
 */
fun isDestroyedActivity(context: Context?): Boolean {
    var c = context
    while (c is ContextWrapper) {
        if (c is Activity) return c.isDestroyed
        c = c.baseContext
    }
    return false
}

@JvmName("isDestroyedActivityOf")
fun Context.isDestroyedActivity(): Boolean = isDestroyedActivity(this)

val Context.isDestroyedActivity: Boolean
    @JvmName("getIsDestroyedActivity") get() = isDestroyedActivity(this)
