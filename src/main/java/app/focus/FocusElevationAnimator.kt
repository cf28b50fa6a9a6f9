package app.focus

import android.animation.ValueAnimator
import android.view.View

/**
 * Scales and elevates a view on focus changes
 */
class FocusElevationAnimator(
    var view: View?
) {
    private var animator: ValueAnimator? = null
    private val updateListener = ValueAnimator.AnimatorUpdateListener {
        updateElevation(it)
    }
    /**
     * Captured once at construction; a later view assignment keeps this original base.
     */
    private var baseElevation = view?.elevation ?: 0f
    private fun updateElevation(animation: ValueAnimator) {
        // The fraction runs from 0 to 1, giving an added elevation of 0 to 4.
        val elevation = animation.animatedFraction
        applyElevation(elevation)
    }

    /**
     * Elevate an focused view and drop an unfocused one
     *
     * @param fraction Fraction offset
     */
    private fun applyElevation(fraction: Float) {
        view?.elevation = baseElevation + (fraction * 4)
    }
    private fun runFocusAnimation(gainFocus: Boolean, duration: Long) {
        if (animator == null) {
            // Created once and reused, so reversing continues from its current position.
            animator = ValueAnimator.ofFloat(0f, 1f)
            animator?.addUpdateListener(updateListener)
        }
        if (gainFocus) {
            animator?.start()
        } else {
            animator?.reverse()
        }
        // The duration is set after start or reverse, so it takes effect from the next run.
        animator?.duration = duration
    }

    /**
     * Focus animation for view focus changes
     *
     * @param v view whose focus changed
     * @param hasFocus inbound focus state
     */
    fun animateOnFocus(v: View, hasFocus: Boolean) {
        // Focused views grow by 10 percent, unfocused ones return to normal size.
        val focusedScale = if (hasFocus) 1.1f else 1f
        val duration = 175L
        v.animate()
            .scaleX(focusedScale)
            .scaleY(focusedScale)
            .setDuration(duration)
            .start()
        runFocusAnimation(hasFocus, duration)
    }

    /**
     * Clean up for disposal
     */
    fun cleanUp() {
        view = null
        // The animator is kept, but with no update listeners it no longer changes elevation.
        animator?.removeAllUpdateListeners()
    }
}
