/*
 * Binding adapters that tint an AIMFloatingActionButton's background and icon. The String
 * background overload converts with toColor and hands off to the Int one, and a null color changes
 * nothing.
 */
@file:JvmName("FloatingActionButtonBindings")

package app.binding.adapters

import android.content.res.ColorStateList
import androidx.databinding.BindingAdapter
import app.graphics.color
import com.renvolia.framework.mvvvm.view.AIMFloatingActionButton
import com.renvolia.framework.utils.extensions.toColor

@BindingAdapter("backgroundColor")
fun AIMFloatingActionButton.setBackgroundTintList(color: String?) {
    setBackgroundTintList(color?.toColor())
}

@BindingAdapter("backgroundColor")
fun AIMFloatingActionButton.setBackgroundTintList(color: Int?) {
    if (color == null) return
    setBackgroundTintList(ColorStateList.valueOf(color))
}

@BindingAdapter("imageColor")
fun AIMFloatingActionButton.setImageColor(
    color: Int?
) {
    if (color == null) return
    // The color extension's result replaces the current drawable.
    setImageDrawable(drawable.color(color))
}
