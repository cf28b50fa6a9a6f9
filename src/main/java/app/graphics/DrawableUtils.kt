/*
 * Builds and alters drawables: it sets alpha, tints with SRC_ATOP colour filters, turns drawables
 * into bitmaps, makes ripple drawables, and makes a state list whose children each get their own
 * tint. The state-list builder reuses the single-colour tint on every child it creates. The
 * DrawableUtils object exposes some of these helpers with the drawable as the first argument.
 */
package app.graphics

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.SparseArray
import androidx.annotation.ColorInt
import androidx.annotation.Nullable
import com.renvolia.framework.utils.extensions.toColor

fun Drawable.applyAlpha(alpha: Float): Unit = applyAlphaToDrawable(this, alpha)

fun applyAlphaToDrawable(
    drawable: Drawable,
    alpha: Float
) {
    // Maps a 0..1 fraction to 0..255, so 0.5 gives 127 after truncation. Any negative value means
    // fully opaque.
    drawable.alpha = if (alpha >= 0) (255 * alpha).toInt() else 255
}

fun Drawable.color(@ColorInt color: Int): Drawable? = colorDrawable(color, this)

fun colorDrawable(
    @ColorInt color: Int,
    @Nullable drawable: Drawable?
): Drawable? {
    if (drawable == null) return null
    // mutate() lets this drawable keep its own filter instead of sharing it through its constant
    // state. SRC_ATOP paints the colour only where the drawable is opaque, so its shape is kept.
    val mutateDrawable = drawable.mutate()
    mutateDrawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    // Returns the drawable that was passed in, not the value returned by mutate().
    return drawable
}


fun getBitmapFromDrawable(drawable: Drawable): Bitmap? {
    if (drawable is BitmapDrawable) return drawable.bitmap

    val bitmap: Bitmap?
    try {
        bitmap = if (drawable is ColorDrawable) {
            // A ColorDrawable has no intrinsic size, so it is drawn into a 2x2 bitmap. Any other
            // drawable without an intrinsic size makes createBitmap throw, and the result is null.
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bitmap)
        // The bounds must cover the canvas, or draw() renders nothing or only part of the
        // drawable.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }

    return bitmap
}

fun getColorDrawableFromColor(@ColorInt color: Int): (ColorDrawable) {
    return ColorDrawable(color)
}

@Suppress("NewApi")
fun getColorRippleDrawable(normalColor: Int, pressedColor: Int, pressedStateOpacity: Float): Drawable {
    val drawable = RippleDrawable(
        getPressedColorSelector(normalColor, pressedColor),
        getColorDrawableFromColor(normalColor),
        if (normalColor == 0) ColorDrawable(Color.WHITE) else null
    )
    // Triples the opacity before scaling it to 0..255, so 0.1 gives 76.
    drawable.alpha = (pressedStateOpacity * 3 * 255).toInt()
    return drawable
}

fun getPressedColorSelector(normalColor: Int, pressedColor: Int): ColorStateList {
    // The single entry uses an empty state set, which matches every state, so the ripple always
    // uses pressedColor.
    return ColorStateList(
        arrayOf(
            intArrayOf()
        ), intArrayOf(
            pressedColor
        )
    )
}

@Suppress("NewApi")
fun getRippleDrawable(
    normalDrawable: Drawable,
    normalColor: Int,
    pressedColor: Int,
    pressedStateOpacity: Float
): (Drawable) {
    val drawable = RippleDrawable(
        getPressedColorSelector(normalColor, pressedColor),
        normalDrawable,
        if (normalColor == 0) ColorDrawable(Color.WHITE) else null
    )
    drawable.alpha = (pressedStateOpacity * 3 * 255).toInt()
    return drawable
}

@Suppress("NewApi")
fun Drawable.rippleDrawable(
    normalColor: Int,
    pressedColor: Int,
    pressedStateOpacity: Float
): Drawable = getRippleDrawable(this, normalColor, pressedColor, pressedStateOpacity)

@Nullable
fun Drawable.toBitmap(): Bitmap? = getBitmapFromDrawable(this)

fun Drawable.color(
    @ColorInt color: Int,
    states: SparseArray<Int>
): Drawable? =
    colorDrawable(color, states, this)

fun colorDrawable(@ColorInt defaultColor: Int, imageColorStates: SparseArray<Int>, resource: Drawable): Drawable {
    // Creates one child per SparseArray key, each a fresh mutated copy from the resource's
    // constant state. This lets each child be tinted on its own.
    val drawable = StateListDrawable()
    val numberOfColorStates = imageColorStates.size()
    for (i in 0 until numberOfColorStates) {
        val stateSet = intArrayOf(imageColorStates.keyAt(i))
        drawable.addState(stateSet, resource.constantState?.newDrawable()?.mutate())
    }
    // The default child goes last because a StateListDrawable picks the first state that matches,
    // and the empty set matches every state.
    drawable.addState(intArrayOf(), resource.constantState?.newDrawable()?.mutate())
    val containerState = drawable.constantState as DrawableContainer.DrawableContainerState
    val children = containerState.children
    // The children array can be larger than the number of states added
    val childCount = containerState.childCount
    if (childCount == 0) return drawable
    for (i in 0 until childCount) {
        // Every child is cast to BitmapDrawable, so the resource must be one or this throws
        // ClassCastException.
        val colorStateDrawable = children[i] as BitmapDrawable
        if (i < imageColorStates.size()) {
            val stateKey = imageColorStates.keyAt(i)
            val stateColor = imageColorStates[stateKey]
            // Child i pairs with key i because the children were added in keyAt order. Example:
            // {pressed to red, selected to blue} with default gray gives children tinted red, blue
            // and gray.
            colorDrawable(stateColor!!, colorStateDrawable)
        }
    }
    // The last child is the one added with the empty state set, so it gets the default colour.
    val defaultDrawable = children[childCount - 1]
    colorDrawable(defaultColor, defaultDrawable as BitmapDrawable)

    return drawable
}

fun getColorDrawableFromColor(color: String): ColorDrawable {
    // Converts the string with toColor before building the drawable.
    return getColorDrawableFromColor(color.toColor())
}

/**
 * Class-style access to the extension functions above, as callers write
 * DrawableUtils.color(drawable, color) (the receiver comes first).
 */
object DrawableUtils {
    fun color(drawable: Drawable?, color: Int): Drawable? = colorDrawable(color, drawable)
    /**
     * The fully qualified name is needed here; a plain call would resolve to this member and call
     * itself.
     */
    fun colorDrawable(color: Int, drawable: Drawable?): Drawable? = app.graphics.colorDrawable(color, drawable)
    fun toBitmap(drawable: Drawable): Bitmap? = drawable.toBitmap()
    fun getColorDrawableFromColor(color: String): ColorDrawable = app.graphics.getColorDrawableFromColor(color)
}
