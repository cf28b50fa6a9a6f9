@file:JvmName("CheckBoxBindings")

package app.binding.adapters

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.widget.CompoundButton
import androidx.databinding.BindingAdapter
import app.graphics.color

/**
 * Sets the box's button drawable: [checkedDrawable] tinted [checkedColor] when checked,
 * [uncheckedDrawable] tinted [uncheckedColor] otherwise. A null color leaves that drawable untinted.
 */
@BindingAdapter(value = ["checkedDrawable", "uncheckedDrawable", "checkedColor", "uncheckedColor"], requireAll = false)
fun CompoundButton.setCheckBoxStateListDrawable(
    checkedDrawable: Drawable?,
    uncheckedDrawable: Drawable?,
    checkedColor: Int?,
    uncheckedColor: Int?,
) {
    val states = StateListDrawable()
    checkedDrawable?.mutate()?.let { d ->
        checkedColor?.let { d.color(it) }
        states.addState(intArrayOf(android.R.attr.state_checked), d)
    }
    uncheckedDrawable?.mutate()?.let { d ->
        uncheckedColor?.let { d.color(it) }
        states.addState(intArrayOf(), d)
    }
    buttonDrawable = states
}
