/*
 * Binding adapters for AIMImageButton that start or stop an animated drawable, tint the icon from
 * a String or Int color, and set the image from a resource id.
 */
@file:JvmName("ImageButtonBindings")

package app.binding.adapters

import android.graphics.drawable.AnimationDrawable
import androidx.databinding.BindingAdapter
import app.graphics.color
import com.renvolia.framework.mvvvm.view.AIMImageButton
import com.renvolia.framework.utils.extensions.toColor

@BindingAdapter(value = ["animate", "oneShot"], requireAll = false)
fun AIMImageButton.setAnimate(animate: Boolean?, oneShot: Boolean?) {
    // Without animate nothing changes, even if oneShot is bound.
    if (animate == null) return
    val d = drawable
    if (d is AnimationDrawable) {
        // An unbound oneShot defaults to true, so the animation plays once; drawables that are not
        // an AnimationDrawable are ignored.
        d.isOneShot = oneShot ?: true
        if (animate) d.start() else d.stop()
    }
}

@BindingAdapter("imageColor", requireAll = true)
fun AIMImageButton.setImageIconColor(color: String?) {
    if (color != null)
        setImageIconColor(color.toColor())
}

@BindingAdapter("imageColor", requireAll = true)
fun AIMImageButton.setImageIconColor(color: Int?) {
    if (color == null) return
    drawable.color(color)
}

@BindingAdapter("android:src")
fun AIMImageButton.setImageRes(resource: Int?) {
    if(resource == null) return
    setImageResource(resource)
}
