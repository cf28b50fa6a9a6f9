/*
 * Draws a text view's text turned a quarter turn counter-clockwise, so it reads from bottom to
 * top. onMeasure swaps the measured width and height so the view occupies the rotated space, and
 * keeps the unswapped pair in private fields. onDraw uses those fields to move and rotate the
 * canvas, then draws the plain text itself with the view's paint.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class AIMVerticalTextView : AppCompatTextView {

    private val textBounds = Rect()

    /**
     * These hold the size measured before the swap, so inside this class width means the text's
     * original run length.
     */
    private var measuredWidth = 0
    private var measuredHeight = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun getPlainText(): String {
        return super.getText().toString()
    }

    /**
     * super.onDraw is never called, so TextView's own text, drawables and styling are not drawn;
     * only this single line of plain text appears.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // The origin moves to the bottom-right corner of the swapped view, and the -90 rotation
        // makes x run upward and y run rightward. For an original 300x40 measure, the view becomes
        // 40 wide and 300 tall, and the origin sits at (40, 300).
        canvas.translate(measuredHeight.toFloat(), measuredWidth.toFloat())
        canvas.rotate(-90f)

        val textPaint: TextPaint = paint
        textPaint.setColor(getTextColors().getDefaultColor())

        val text: String = getPlainText()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // A baseline of (textHeight - height) / 2 is negative, which shifts it left of the right
        // edge. With bounds 20 high in a 40 px view it is -10, so the glyphs span roughly x 10 to
        // 30, centred across the width.
        canvas.drawText(
            text,
            compoundPaddingLeft.toFloat(),
            (textBounds.height() - measuredHeight) / 2f,
            textPaint
        )
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuredWidth = super.getMeasuredWidth()
        measuredHeight = super.getMeasuredHeight()
        // Reporting height as width and width as height is what reserves the rotated space in the
        // parent layout.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

}
