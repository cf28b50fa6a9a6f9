/*
 * Shows only the bottom share of this layout and its children, sized by a percentage in progress,
 * by clipping the canvas before the normal draw pass. Changing progress requests layout and a
 * redraw, so draw recomputes the clip each time.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.RelativeLayout

class AIMVerticalProgressPanel : RelativeLayout {

    var progress: Float = 0F
        set(value) {
            // An unchanged value returns early, so repeated equal updates cause no layout pass.
            if (value == field) return

            field = value
            requestLayout()
            invalidate()
        }

    private var clipHeight: Float = 0F

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun draw(canvas: Canvas) {
        val clip: Rect = canvas.getClipBounds()
        // Progress is read as a percentage of the measured height and is not clamped. A 200 px
        // tall panel at progress 25 keeps the bottom 50 px visible.
        clipHeight = measuredHeight / 100F * progress

        // The clip grows upward from the bottom edge of the current clip bounds, so content fills
        // in from below.
        canvas.clipRect(clip.left.toFloat(), clip.bottom - clipHeight, clip.right.toFloat(), clip.bottom.toFloat())
        super.draw(canvas)
    }

}
