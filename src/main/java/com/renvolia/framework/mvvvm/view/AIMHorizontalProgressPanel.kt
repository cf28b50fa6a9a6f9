/*
 * Relative layout that draws only a left-hand share of itself. Before drawing, it clips the canvas
 * so the right edge sits at the given percent of the measured width, and setProgress redraws when
 * the value changes.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.RelativeLayout

class AIMHorizontalProgressPanel : RelativeLayout {

    @JvmField
    var progress: Int = 0

    var rightRectangleBound: Float = 0.toFloat()

    constructor(context: Context) : super(context) {}

    override fun draw(canvas: Canvas) {
        val clipBounds = canvas.clipBounds
        // With a measured width of 400 px and progress 25, the bound is 400 / 100 * 25 = 100, so
        // children draw only in the first 100 px.
        rightRectangleBound = (this.measuredWidth / 100.0f * progress).toFloat()
        canvas.clipRect(clipBounds.left.toFloat(), clipBounds.top.toFloat(), rightRectangleBound, clipBounds.bottom.toFloat())

        super.draw(canvas)
    }

    fun setProgress(progress: Int) {
        // An unchanged value returns early, avoiding a needless layout pass and redraw.
        if (progress == this.progress) return
        this.progress = progress
        requestLayout()
        invalidate()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}



    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
}
