@file:JvmName("RoundedCornersBindingAdapter")

package app.view3

import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.annotation.ColorRes
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import app.resources4.DimenIds as DimenDefaults
import com.renvolia.framework.utils.view.RoundedCornerType

/**
 * Find and return the [View]'s [Activity], if it has one
 */
val View.activity: Activity?
    get() {
        var context = this.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            // Walks down wrapper layers until an Activity is found; a plain non-wrapper context
            // ends the loop with null.
            context = context.baseContext
        }
        return null
    }

/**
 * Returns the [View]'s id. If the [View] does not currently have an id, a new one will be generated, set on the [View]
 * and returned.
 *
 * Uses [ViewCompat.generateViewId] to get a new id for the [View].
 *
 * @return [View]'s id
 */
val View.idAssignIfNoId: Int
    get() =
        if (this.id == View.NO_ID) {
            // Only assigned when the view has no id, so repeated reads return the same id.
            this.id = ViewCompat.generateViewId()
            this.id
        } else {
            this.id
        }

/**
 * Creates a [List] of [View] with a matching tag from the [ViewGroup].
 *
 * @param tag [Object] to match the [View]'s tag
 * @param key [Int] key of the [View]'s tag. If null the default is [View.getTag].
 *
 * @return [List] of [View] with a matching tag.
 */
fun ViewGroup.getViewsByTag(tag: Any, key: Int? = null): List<View> {

    val list: MutableList<View> = mutableListOf()

    // Loop through child views of this container:
    for (i in 0 until childCount) {
        val child = getChildAt(i)

        // Add the current View if it has a tag matching the one we are looking for:
        if ((if (key == null) child.tag else child.getTag(key))?.let {
                    // Null tags never match, so a view without a tag is skipped even when the
                    // requested tag would equal null.
                    it == tag
                } == true) {
            list.add(child)
        }

        // If this current View is a ViewGroup, recursively search for children too:
        if (child is ViewGroup)
            // Depth-first: a parent is listed before its matching descendants.
            list.addAll(child. getViewsByTag(tag, key))
    }

    // Give 'em what they came for:
    return list
}

/**
 * Create a [List] of specific [View] type from the [ViewGroup].
 *
 * @param tClass [Class] to search for
 *
 * @return [List] of specific [View] type
 */
fun <T : View> ViewGroup.getViewsByType(tClass: Class<T>): List<T> {

    val list = mutableListOf<T?>()

    // Loop through child views of this container:
    for (i in 0 until childCount) {
        getChildAt(i)?.also { child: View ->
            // If this current View is a ViewGroup, recursively search for children too:
            if (child is ViewGroup)
                // Descendants are added before the container itself, so a matching parent comes
                // after its matching children.
                list.addAll(child.getViewsByType(tClass))

            // Add the current View if it matches the Type of View we are looking for:
            if (tClass.isInstance(child))
                list.add(tClass.cast(child))
        }
    }

    // Give 'em what they came for:
    return list.filterNotNull()
}

/**
 * Set the [View]'s layout end margin.
 *
 * @param dimen the [Float] margin, truncated to an [Int]
 *
 * @throws ClassCastException if the view's layout params are NOT [ViewGroup.MarginLayoutParams]
 */
@BindingAdapter("android:layout_marginEnd")
fun setLayoutMarginEnd(view: View, dimen: Float) {
    // Throws ClassCastException when the parent's layout params are not margin params.
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.marginEnd = dimen.toInt()
    // Reassigning the params requests a new layout so the margin takes effect.
    view.layoutParams = layoutParams
}

/**
 * Set the [View]'s layout start margin.
 *
 * @param dimen the [Float] margin, truncated to an [Int]
 *
 * @throws ClassCastException if the view's layout params are NOT [ViewGroup.MarginLayoutParams]
 */
@BindingAdapter("android:layout_marginStart")
fun setLayoutMarginStart(view: View, dimen: Float) {
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.marginStart = dimen.toInt()
    view.layoutParams = layoutParams
}

/**
 * Set the [View]'s rounded corners.
 *
 * @param setCornerRadius [Boolean] set whether to set the [View] rounded corners or not, defaults to true
 * @param cornerRadiusDP [Float] the corner radius in DP [Resources.getDimension], defaults to [DimenDefaults.default_corner_radius]
 * @param roundedCornerType [RoundedCornerType] the type of rounded corners to apply, defaults to [RoundedCornerType.ALL_CORNERS]
 * @param borderColor [ColorRes] the color of the border to apply, defaults to null which means no border
 */
@BindingAdapter(
        requireAll = false,
        value = [
            "setRoundedCorners",
            "roundedCornerRadius",
            "roundedCornerType",
            "setBorderColor"])
fun View.setRoundedCorners(setCornerRadius: Boolean? = true,
                           cornerRadiusDP: Float? = context.resources.getDimension(DimenDefaults.default_corner_radius) / context.resources.displayMetrics.density,
                           roundedCornerType: RoundedCornerType? = RoundedCornerType.ALL_CORNERS,
                           @ColorRes borderColor: Int? = null) {

    // A null flag from binding counts as true, so corners are applied unless false is given
    // explicitly.
    if (setCornerRadius ?: true) {
        setRoundedCornersForView(
                view = this,
                cornerRadiusDP = cornerRadiusDP ?: (this.context.resources.getDimension(DimenDefaults.default_corner_radius) / this.context.resources.displayMetrics.density),
                roundedCornerType = roundedCornerType ?: RoundedCornerType.ALL_CORNERS,
                borderColor = borderColor)
    }
}

/**
 * Set the [View]'s rounded corners.
 *
 * @param view [View] to apply rounded corners to
 * @param cornerRadiusDP [Float] the corner radius in DP [Resources.getDimension]
 * @param roundedCornerType [RoundedCornerType] the type of rounded corners to apply
 * @param borderColor [ColorRes] the color of the border to apply, defaults to null which means no border
 */
fun setRoundedCornersForView(view: View,
                             cornerRadiusDP: Float,
                             roundedCornerType: RoundedCornerType = RoundedCornerType.ALL_CORNERS,
                             @ColorRes borderColor: Int? = null) {
    // Converts DP to pixels for the current density and truncates, so 8dp at density 2.75 gives
    // 22.0 and then 22px.
    val cornerRadiusPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            cornerRadiusDP,
            view.context?.resources?.displayMetrics
    ).toInt()

    view.outlineProvider = object : ViewOutlineProvider() {
        // Runs at each outline query, so the current width and height are read here rather than
        // captured once.
        override fun getOutline(outlineView: View, outline: Outline) {
            val width = outlineView.width
            val height = outlineView.height
            when (roundedCornerType) {
                RoundedCornerType.ALL_CORNERS -> {
                    outline.setRoundRect(0, 0, width, height, cornerRadiusPx.toFloat())
                }
                RoundedCornerType.TOP_CORNERS -> {
                    // The rect extends below the view by the radius so the bottom corners fall
                    // outside the clip and only the top corners show rounded.
                    outline.setRoundRect(0, 0, width, height + cornerRadiusPx, cornerRadiusPx.toFloat())
                }
                RoundedCornerType.BOTTOM_CORNERS -> {
                    // The rect extends above the view by the radius so the top corners fall
                    // outside the clip and only the bottom corners show rounded.
                    outline.setRoundRect(0, 0 - cornerRadiusPx, width, height, cornerRadiusPx.toFloat())
                }
            }
        }
    }

    // Without clipping, the outline only shapes the shadow; the content would still draw square
    // corners.
    view.clipToOutline = true

    borderColor?.also {
        val border = GradientDrawable().also {
            it.shape = GradientDrawable.RECTANGLE
            // The stroke width is a raw 2 pixels, not DP, and the value passed is used directly as
            // the stroke color.
            it.setStroke(2, borderColor)
            it.cornerRadius = cornerRadiusPx.toFloat()
        }

        // Set as foreground so the border draws over the content instead of replacing the
        // background.
        view.foreground = border
    }
}
