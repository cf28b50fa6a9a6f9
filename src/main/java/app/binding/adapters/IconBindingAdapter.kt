/*
 * Binds image attributes on AIMImageView from data-binding layouts: a drawable resource, a colour
 * given as either a string or an int, and starting or stopping frame animation. The string colour
 * overload converts its value and calls the int overload, so both reach DrawableUtils.color the
 * same way.
 */
package app.binding.adapters

import android.graphics.drawable.AnimationDrawable
import androidx.databinding.BindingAdapter
import app.graphics.DrawableUtils
import com.renvolia.framework.mvvvm.view.AIMImageView
import com.renvolia.framework.utils.extensions.toColor

object IconBindingAdapter {

    @JvmStatic
    @BindingAdapter("android:src")
    fun setImageRes(view: AIMImageView, resource: Int?) {
        // A null resource leaves the current image unchanged.
        resource?.let { view.setImageResource(it) }
    }

    @JvmStatic
    @BindingAdapter(value = ["imageColor"], requireAll = true)
    fun setImageIconColor(view: AIMImageView, color: String?) {
        color?.apply { setImageIconColor(view, color.toColor()) }
    }

    @JvmStatic
    @BindingAdapter(value = ["imageColor"], requireAll = true)
    fun setImageIconColor(view: AIMImageView, color: Int?) {
        if (color == null) return
        DrawableUtils.color(view.drawable, color)
    }

    @JvmStatic
    @BindingAdapter(value = ["animate", "oneShot"], requireAll = false)
    fun setAnimate(view: AIMImageView, animate: Boolean?, oneShot: Boolean?) {
        // Drawables that are not AnimationDrawable, and a null animate flag, are ignored.
        if (animate != null && view.drawable is AnimationDrawable) {
            (view.drawable as AnimationDrawable).apply {
                // A missing oneShot (null) counts as true; only an explicit false makes the
                // animation loop.
                setOneShot(oneShot != false)
                if (animate) {
                    start()
                } else {
                    stop()
                }
            }
        }
    }
}
