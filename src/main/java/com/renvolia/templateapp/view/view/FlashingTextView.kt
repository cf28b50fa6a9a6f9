/*
 * A text view that can fade in and out without end; startFlashing and stopFlashing share the
 * flashing flag, so repeated calls to either do nothing.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.renvolia.framework.mvvvm.view.AimTextView

class FlashingTextView : AimTextView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private var animation: Animation = AlphaAnimation(0.0f, 1.0f)
    private var flashing = false

    fun init() {

    }

    fun startFlashing() {
        if (flashing) return
        // A fresh animation each start; alpha goes 0 to 1 over 1000 ms, then back in reverse, so
        // one full blink takes 2 s, after a 20 ms offset.
        animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = 1000
        animation.startOffset = 20
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = Animation.INFINITE
        startAnimation(animation)
        flashing = true
    }

    fun stopFlashing() {
        if (!flashing) return
        // Cancelling leaves the text at whatever alpha the animation was on.
        animation.cancel()
        flashing = false
    }
}
