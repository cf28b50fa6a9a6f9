/*
 * Data binding adapters for AimTextView that mirror the button ones: text size in scaled pixels
 * and a pressed/default text color pair. They come as String overloads that convert with toColor
 * and Int overloads that apply the colors.
 */
@file:JvmName("TextViewBindings")

package app.binding.adapters

import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.databinding.BindingAdapter
import com.renvolia.framework.mvvvm.view.AimTextView
import com.renvolia.framework.utils.extensions.toColor

@BindingAdapter("textSizeSP", requireAll = true)
fun AimTextView.setTextSizeSP(size: Float?) {
    // A null size is applied as 0 sp.
    setTextSize(TypedValue.COMPLEX_UNIT_SP, size ?: 0f)
}

@BindingAdapter(value = ["selectedTextColor", "defaultTextColor"], requireAll = true)
fun AimTextView.setTextColorSelector(
    selectedTextColor: String?,
    defaultTextColor: String?
) {
    setTextColorSelector(selectedTextColor?.toColor(), defaultTextColor?.toColor())
}

@BindingAdapter(value = ["selectedTextColor", "defaultTextColor"], requireAll = true)
fun AimTextView.setTextColorSelector(
    selectedTextColor: Int?,
    defaultTextColor: Int?,
) {
    // Both colors are needed; the pressed entry comes first because the empty state set matches
    // any state.
    if (selectedTextColor != null && defaultTextColor != null) {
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
