/*
 * Passes a switch's thumb and track drawables to the color extension with the bound Int color; a
 * null color leaves each drawable as it is.
 */
@file:JvmName("SwitchBindings")

package app.binding.adapters

import androidx.databinding.BindingAdapter
import app.graphics.color
import com.renvolia.framework.mvvvm.view.AIMSwitch

@BindingAdapter("thumbColor")
fun AIMSwitch.setThumbColor(color: Int?) {
    if (color == null) return
    thumbDrawable.color(color)
}

@BindingAdapter("trackColor")
fun AIMSwitch.setTrackColor(color: Int?) {
    if (color == null) return
    trackDrawable.color(color)
}
