/*
 * Resolves the external-route drawable from the MediaRouter theme's MediaRouteButton style and
 * keeps it in a file-level cache. Callers get a fresh mutated copy built from its constant state,
 * so changing one copy's tint or bounds leaves the cached drawable and the other copies untouched.
 */
package app.mediarouter

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.view.ContextThemeWrapper
import androidx.mediarouter.R

private var cachedDrawable: Drawable? = null

fun generateMediaRouterDrawable(
    context: Context?,
): Unit {
    context ?: return

    val contextThemeWrapper = ContextThemeWrapper(
        context,
        R.style.Theme_MediaRouter
    )

    val typedArrayAppCompat = contextThemeWrapper.obtainStyledAttributes(
        null,
        R.styleable.MediaRouteButton,
        R.attr.mediaRouteButtonStyle,
        0
    )

    val drawable = typedArrayAppCompat.getDrawable(
        R.styleable.MediaRouteButton_externalRouteEnabledDrawable
    )

    // Recycled once the drawable has been read, as TypedArray requires.
    typedArrayAppCompat.recycle()

    cachedDrawable = drawable
}

fun getMediaRouteButtonDrawable(
    context: Context,
) =
    if (cachedDrawable == null) {
        // A missing attribute leaves the cache null, so the result is null and the next call tries
        // again.
        generateMediaRouterDrawable(context)
        cachedDrawable
            ?.constantState
            ?.newDrawable()
            ?.mutate()
    }
    else {
        cachedDrawable
            ?.constantState
            ?.newDrawable()
            ?.mutate()
    }

fun Context.mediaRouterButtonDrawable() =
    getMediaRouteButtonDrawable(
        this
    )
