/*
 * Data-binding adapters that set a LiveIndicator's animation colour from a colour string or a
 * colour int, and start or stop its animation from a flag.
 */
package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.extensions.toColor

@Suppress("UNUSED")
object LiveIndicatorBindings {

    /**
     * In each setter below, a null value leaves the indicator unchanged.
     */
    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["animationColor"])
    fun LiveIndicator.setIndicatorAnimationColor(color: String?) {
        color?.let { ac -> setAnimationColor(ac.toColor()) }
    }

    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["animationColor"])
    fun LiveIndicator.setIndicatorAnimationColor(color: Int?) {
        color?.let { ac -> setAnimationColor(ac) }
    }

    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["animationRunning"])
    fun LiveIndicator.setIndicatorAnimationColor(running: Boolean?) {
        running?.let { ar -> if (ar) startAnimation() else stopAnimation() }
    }
}
