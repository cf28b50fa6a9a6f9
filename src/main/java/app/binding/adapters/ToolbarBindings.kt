/*
 * Data binding adapters for AIMToolbar covering the title text color, the four title margins, and
 * the navigation icon with its color, visibility and click listener. Each String color overload
 * converts with toColor and hands off to the Int overload, and null values leave the toolbar
 * unchanged. The navigation adapter sets a click listener that forwards to
 * NavigationClickListener. It uses the bound icon or the theme's home-as-up indicator, and it
 * gives the listener a Disposable that removes the click listener.
 */
@file:JvmName("ToolbarBindings")

package app.binding.adapters

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.databinding.BindingAdapter
import app.binding.ThemeAttributes
import app.graphics.color
import app.resource.Disposable
import com.renvolia.framework.mvvvm.view.AIMToolbar
import com.renvolia.framework.utils.extensions.toColor
import kotlin.math.roundToInt

private fun AIMToolbar.handleNavigationClick(
    navClickListener: NavigationClickListener?,
    view: View
) {
    // With no listener bound, the click does nothing.
    navClickListener?.onNavigationClick()
}

@BindingAdapter("titleTextColor", requireAll = false)
fun AIMToolbar.setAIMToolbarTitleTextColor(
    color: String?
) {
    when {
        color != null -> setTitleTextColor(color.toColor())
    }
}

@BindingAdapter("titleTextColor", requireAll = false)
fun AIMToolbar.setAIMToolbarTitleTextColor(
    color: Int?
) {
    when {
        color != null -> setTitleTextColor(color)
    }
}


@BindingAdapter("titleMarginStart", requireAll = false)
fun AIMToolbar.setAIMToolbarTitleMarginStart(
    marginStart: Float?
) {
    if (marginStart != null) {
        // Title margins take whole pixels, so the float is rounded: for example, 16.4f becomes 16
        // and 16.5f becomes 17.
        setTitleMarginStart(marginStart.roundToInt())
    }
}

@BindingAdapter("titleMarginEnd", requireAll = false)
fun AIMToolbar.setAIMToolbarTitleMarginEnd(
    marginEnd: Float?
) {
    when {
        marginEnd != null -> {
            setTitleMarginEnd(marginEnd.roundToInt())
        }
    }
}

@BindingAdapter("titleMarginBottom", requireAll = false)
fun AIMToolbar.setAIMToolbarTitleMarginBottom(
    marginBottom: Float?
) {
    when {
        marginBottom != null -> {
            setTitleMarginBottom(marginBottom.roundToInt())
        }
    }
}

@BindingAdapter("titleMarginTop", requireAll = false)
fun AIMToolbar.setAIMToolbarTitleMarginTop(
    marginTop: Float?
) {
    when {
        marginTop != null -> {
            setTitleMarginTop(marginTop.roundToInt())
        }
    }
}

@BindingAdapter(
    value =
    [
        "navigationIcon",
        "navigationIconColor",
        "showNavigationIcon",
        "navigationClickListener"
    ],
    requireAll = false
)
fun AIMToolbar.setToolbarNavigation(
    drawable: Drawable?,
    colorStr: String?,
    show: Boolean?,
    navigationClickListener: NavigationClickListener?
) {
    // A null string stays null, so the Int overload applies no tint.
    setToolbarNavigation(drawable, colorStr?.toColor(), show, navigationClickListener)
}

@BindingAdapter(
    value =
    [
        "navigationIcon",
        "navigationIconColor",
        "showNavigationIcon",
        "navigationClickListener"
    ],
    requireAll = false
)
fun AIMToolbar.setToolbarNavigation(
    drawable: Drawable?,
    color: Int?,
    show: Boolean?,
    navigationClickListener: NavigationClickListener?
) {
    // The click listener is replaced on every binding, even when navigationClickListener is null.
    setNavigationOnClickListener { view ->
        handleNavigationClick(
            navigationClickListener,
            view
        )
    }
    // An unbound show counts as shown; only an explicit false removes the icon.
    if (show != false) {
        if (drawable == null) {
            // Fall back to the theme's home-as-up indicator
            val outValue = TypedValue()
            // With resolveRefs set to true, the attribute is followed to its final resource, whose
            // id is set as the icon below.
            context.theme.resolveAttribute(ThemeAttributes.homeAsUpIndicator, outValue, true)
            setNavigationIcon(outValue.resourceId)
        } else {
            setNavigationIcon(drawable)
        }
        // With no color bound, the icon keeps its own tint and the listener hand-off below still
        // registers its dispose callback.
        if (color != null) navigationIcon?.color(color)
    } else {
        setNavigationIcon(null)
    }
    // Each binding hands over a new Disposable; disposing it clears the click listener but leaves
    // the icon in place.
    navigationClickListener?.acquire(object : Disposable {
        override fun dispose() {
            setNavigationOnClickListener(null)
        }
    })
}
