/*
 * Binds indeterminate mode and the tint of the indeterminate drawable on AIMProgressBar; a string
 * colour is converted and forwarded to the int overload.
 */
package app.binding.adapters

import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import com.renvolia.framework.mvvvm.view.AIMProgressBar
import com.renvolia.framework.utils.extensions.toColor

object ProgressBarBindings {

    @JvmStatic
    @BindingAdapter(value = ["indeter"], requireAll = false)
    fun setIndeterminate(view: AIMProgressBar, indeterminate: Boolean?) {
        // A null value leaves the current mode unchanged.
        if (indeterminate == null) return
        view.setIndeterminate(indeterminate)
    }

    @JvmStatic
    @BindingAdapter(value = ["indeterminateColor"], requireAll = false)
    fun setColor(view: AIMProgressBar, color: String?) {
        if (color == null) return
        setColor(view, toColor(color))
    }

    @JvmStatic
    @BindingAdapter(value = ["indeterminateColor"], requireAll = false)
    fun setColor(view: AIMProgressBar, color: Int?) {
        if (color == null) return
        // Tints the drawable the view currently returns as indeterminateDrawable; a null colour
        // has already returned above with no change.
        DrawableCompat.setTint(
            view.indeterminateDrawable,
            color
        )
    }
}
