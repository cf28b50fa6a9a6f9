/*
 * Data binding adapters for AimButton that set the text size in scaled pixels, a plain text color,
 * and a pressed/default color pair. Each color attribute has a String overload, which converts
 * with toColor and hands off, and an Int overload that applies the value; data binding picks one
 * by the bound expression's type.
 */
@file:JvmName("ButtonBindings")

package app.binding.adapters

import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.databinding.BindingAdapter
import com.renvolia.framework.mvvvm.view.AimButton
import com.renvolia.framework.utils.extensions.toColor

@BindingAdapter("textSizeSP", requireAll = true)
fun AimButton.setTextSizeSP(size: Float?) {
    // A null size becomes 0f, so the text is sized to zero sp rather than left as it was.
    setTextSize(TypedValue.COMPLEX_UNIT_SP, size ?: 0f)
}

@BindingAdapter("textColor", requireAll = true)
fun AimButton.setTextColor(color: String?) {
    if (color != null)
        setTextColor(color.toColor())
}

@BindingAdapter("textColor", requireAll = true)
fun AimButton.setTextColor(color: Int?) {
    if (color != null)
        setTextColor(color)
}

@BindingAdapter(value = ["selectedTextColor", "defaultTextColor"], requireAll = true)
fun AimButton.setTextColorSelector(
    selectedTextColor: String?,
    defaultTextColor: String?
) {
    setTextColorSelector(selectedTextColor?.toColor(), defaultTextColor?.toColor())
}

@BindingAdapter(value = ["selectedTextColor", "defaultTextColor"], requireAll = true)
fun AimButton.setTextColorSelector(
    selectedTextColor: Int?,
    defaultTextColor: Int?,
) {
    if (selectedTextColor != null && defaultTextColor != null) {
        // State sets are matched in order, so the pressed entry comes first and the empty set
        // catches every other state; if either color is null, the text color is left unchanged.
        setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf()),
                intArrayOf(
                    selectedTextColor,
                    defaultTextColor)
            )
        )
    }
}
