/*
 * Data-binding adapters that let layout XML set tags, colours, sizes, gradients, bordered
 * backgrounds and ripple backgrounds on views. Each string overload parses with `toColor` and then
 * matches or delegates to its int overload, and data binding picks the overload from the
 * expression's type. Adapters skip null values, and the multi-attribute ones use `requireAll` so
 * they apply only when all their attributes are bound. `setFullScreen` hides the system bars using
 * insets on API 30+ and visibility flags below that.
 */
@file:JvmName("BindingAdapters")

package app.binding

import android.app.Activity
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import app.graphics.color
import app.graphics.rippleDrawable
import com.renvolia.framework.utils.extensions.toColor
import kotlin.math.roundToInt

/**
 * Stores the tag under the `aim_tag` key, so the view's plain `tag` is left untouched.
 */
@BindingAdapter("aimViewTag")
fun View.setAIMTag(tag: String?) = setTag(R.id.aim_tag, tag)

@BindingAdapter(value = ["textColor"], requireAll = false)
fun AppCompatTextView.setTextColor(color: String?) {
    color?.let { setTextColor(it.toColor()) }
}

@BindingAdapter(value = ["backgroundColor"], requireAll = false)
fun View.setBackgroundColor(color: String?) {
    color?.let { setBackgroundColor(it.toColor()) }
}

@BindingAdapter(value = ["backgroundDrawableTint"], requireAll = false)
fun View.setBackgroundDrawableTint(color: String?) {
    color?.let { setBackgroundDrawableTint(it.toColor()) }
}

@BindingAdapter(value = ["backgroundDrawableTint"], requireAll = false)
fun View.setBackgroundDrawableTint(color: Int?) {
    // Tints the existing background; a view with no background keeps none.
    color?.let { background?.color(it) }
}

/**
 * Rounds the bound pixel value, so 47.5f becomes 48 and 47.4f becomes 47. The view needs
 * `layoutParams` already set, and reassigning them is what triggers a new layout pass.
 */
@BindingAdapter("layout_height")
fun View.setLayoutHeight(height: Float) {
    val lp = layoutParams
    lp.height = height.roundToInt()
    layoutParams = lp
}

@BindingAdapter("layout_width")
fun View.setLayoutWidth(width: Float) {
    val lp = layoutParams
    lp.width = width.roundToInt()
    layoutParams = lp
}

/**
 * Replaces the background with a top-to-bottom gradient spaced evenly across the colours, since no
 * positions are passed.
 */
@BindingAdapter(value = ["backgroundGradientLinear"], requireAll = false)
fun View.setBackgroundGradientLinear(colors: IntArray?) {
    colors?.let { _colors ->
        PaintDrawable().apply {
            shape = RectShape()
            // `resize` runs whenever the drawable's bounds change, so the gradient always spans
            // the view's current height.
            shaderFactory = object : ShapeDrawable.ShaderFactory() {
                override fun resize(
                    width: Int,
                    height: Int
                ): Shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    height.toFloat(),
                    _colors,
                    null,
                    Shader.TileMode.REPEAT
                )
            }
        }.also { background = it }
    }
}

@BindingAdapter(
    value = [
        "backgroundColor",
        "borderColor",
        "borderWidth"
    ],
    requireAll = true
)
/**
 * Replaces any existing background with a rectangle filled with `backgroundColor` and outlined by
 * a `borderWidth`-pixel stroke.
 */
fun View.setBackgroundColorWithBorder(
    backgroundColor: Int?,
    borderColor: Int?,
    borderWidth: Int?
) {
    if (backgroundColor != null &&
        borderColor != null &&
        borderWidth != null
    ) {
        background = GradientDrawable().apply {
            setColor(backgroundColor)
            setStroke(
                borderWidth,
                borderColor
            )
        }
    }
}

@BindingAdapter(
    value = [
        "backgroundColor",
        "borderColor",
        "borderWidth"
    ],
    requireAll = true
)
fun View.setBackgroundColorWithBorder(
    backgroundColor: String?,
    borderColor: String?,
    borderWidth: Int?
) {
    if (backgroundColor != null &&
        borderColor != null &&
        borderWidth != null
    ) {
        setBackgroundColorWithBorder(
            backgroundColor.toColor(),
            borderColor.toColor(),
            borderWidth
        )
    }
}

@BindingAdapter(
    value = [
        "rippleDrawableColorDefault",
        "rippleDrawableColorSelected",
        "rippleDrawableAlpha"
    ],
    requireAll = true
)
fun View.setBackgroundRippleDrawableColor(
    rippleDrawableColorDefault: String?,
    rippleDrawableColorSelected: String?,
    rippleDrawableAlpha: Float?
) {
    if (rippleDrawableColorDefault != null &&
        rippleDrawableColorSelected != null &&
        rippleDrawableAlpha != null
    ) {
        // Wraps the current background, so a view without a background stays without one.
        background = background?.rippleDrawable(
            rippleDrawableColorDefault.toColor(),
            rippleDrawableColorSelected.toColor(),
            rippleDrawableAlpha
        )
    }
}

@BindingAdapter(
    value = [
        "rippleDrawableColorDefault",
        "rippleDrawableColorSelected",
        "rippleDrawableAlpha"
    ],
    requireAll = true
)
fun View.setBackgroundRippleDrawableColor(
    rippleDrawableColorDefault: Int?,
    rippleDrawableColorSelected: Int?,
    rippleDrawableAlpha: Float?
) {
    if (rippleDrawableColorDefault != null &&
        rippleDrawableColorSelected != null &&
        rippleDrawableAlpha != null
    ) {
        background = background?.rippleDrawable(
            rippleDrawableColorDefault,
            rippleDrawableColorSelected,
            rippleDrawableAlpha
        )
    }
}

fun Activity.setFullScreen() {
    // `setDecorFitsSystemWindows` and `insetsController` exist only from API 30, which is `R`.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.setDecorFitsSystemWindows(false)
        val controller = window.insetsController
        controller?.let {
            it.hide(
                WindowInsets.Type.statusBars()
                        or WindowInsets.Type.navigationBars()
            )
            // Hidden bars reappear briefly when the user swipes from an edge, then hide again.
            it.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    } else {
        // On older APIs, the `LAYOUT_*` flags lay content out behind the bars, and `IMMERSIVE`
        // keeps them hidden until an edge swipe.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE
                )
    }
}
