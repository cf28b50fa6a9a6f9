/*
 * Flips between two child cards, found by the ids cardOne and cardTwo, with a 3D card-flip
 * animation. flipCard treats whichever of the two is visible (cardOne when both are) as toReveal,
 * the face going out, and the other as toFlip, the face coming in. It runs paired out and in
 * animators on them, and FlipListener hides the outgoing face and restores both saved elevations
 * when the in-animation ends. Repeated calls alternate: starting with cardOne visible, the first
 * call ends with cardOne invisible, so the next call flips cardOne back in.
 */
package com.renvolia.templateapp.view.view

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.logging3.error
import app.resources4.DrawableIds
import app.resources4.ViewIds

class CardFlipper : FrameLayout {

    // =============================================================================================
    // region CONSTRUCTORS
    // =============================================================================================

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // endregion CONSTRUCTORS
    // =============================================================================================

    fun flipCard(flip: Boolean) {
        val cardOne = findViewById<View>(ViewIds.cardOne)
        val cardTwo = findViewById<View>(ViewIds.cardTwo)
        val toFlip = if (cardOne.visibility == View.VISIBLE) cardTwo else cardOne
        val toReveal = if (cardOne.visibility == View.VISIBLE) cardOne else cardTwo

        // Both faces are given cardOne's measured height so they match while overlapping.
        cardTwo.layoutParams.height = cardOne.height
        try {
            toFlip.visibility = View.VISIBLE
            val revealElevation = toReveal.elevation
            val flipElevation = toFlip.elevation
            // Elevations are zeroed for the flip and restored by FlipListener when it ends.
            toFlip.elevation = 0.0f
            toReveal.elevation = 0.0f
            // A large camera distance limits perspective distortion while rotating; at density 2.0
            // this is 20000 pixels.
            val scale = 10000 * context.resources.displayMetrics.density
            toFlip.cameraDistance = scale
            toReveal.cameraDistance = scale
            val flipOut = AnimatorInflater.loadAnimator(
                context,
                if (flip) DrawableIds.flip_out_reverse else DrawableIds.flip_out
            ) as AnimatorSet
            flipOut.setTarget(toReveal)
            val flipIn = AnimatorInflater.loadAnimator(
                context,
                if (flip) DrawableIds.flip_in_reverse else DrawableIds.flip_in
            ) as AnimatorSet
            flipIn.setTarget(toFlip)
            flipOut.start()
            flipIn.start()
            flipIn.addListener(FlipListener(toReveal, revealElevation, toFlip, flipElevation))
        } catch (err: Exception) {
            this.error(err)
        }
    }

    class FlipListener(
        val toReveal: View,
        val revealElevation: Float,
        val toFlip: View,
        val flipElevation: Float
    ) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            // INVISIBLE keeps the card's layout space, so the two faces stay stacked for the next
            // flip.
            toReveal.visibility = View.INVISIBLE
            toReveal.elevation = revealElevation
            toFlip.elevation = flipElevation
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {
            toFlip.visibility = View.VISIBLE
            toFlip.alpha = 1f
        }
    }
}
