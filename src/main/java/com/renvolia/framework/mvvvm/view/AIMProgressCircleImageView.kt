/*
 * Draws a circular progress view in which a second image fills the circle from the bottom as
 * progress rises from 0 to 100. setInitialImage hands a view-sized bitmap to the base class, while
 * setFinalImage turns another bitmap into a shader held in imagePaint. Both go through
 * addBackgroundToBitmap, so the view must already have its size. onDraw reads the shared progress
 * value, paints the unfilled rim with arcPaint and the filled rim with progressFillPaint, then
 * paints a strip of the final image, drawing only while the inherited bitmap is non-null.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import app.graphics.DrawableUtils
import app.binding.adapters.BorderedView
import kotlin.math.acos

@Suppress("MemberVisibilityCanPrivate", "unused")
class AIMProgressCircleImageView : BorderedView {

    /**
     * Reused on each draw and reset from the canvas clip bounds, so the arcs follow whatever area
     * the canvas allows.
     */
    private val arcBounds = RectF()

    private val progressFillPaint = Paint()
    private val imagePaint = Paint()

    private val clipBounds = Rect()

    /**
     * Turns the bitmap half a turn; onDraw also turns the canvas half a turn before painting with
     * the shader, so the two cancel and the final image appears upright.
     */
    private fun rotateBitmap(bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(180f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Centers bitmap on a new transparent bitmap the size of the view; for a 200 by 200 view and a
     * 100 by 60 image, the image lands at (50, 70). Needs a nonzero view size, since
     * Bitmap.createBitmap rejects a zero dimension.
     */
    private fun addBackgroundToBitmap(bitmap: Bitmap, backgroundColor: Int, addBackground: Boolean): Bitmap {
        val h = bitmap.height
        val w = bitmap.width

        val background = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // A recycled source yields the blank view-sized bitmap, with no background color applied.
        if (bitmap.isRecycled) {
            return background
        }
        val cx = width / 2
        val cy = height / 2
        // With no config the source comes back unchanged and not resized to the view.
        val config = bitmap.config ?: return bitmap
        val newBitmap = Bitmap.createBitmap(width, height, config)
        Canvas(newBitmap).apply {
            drawColor(Color.TRANSPARENT)
            drawBitmap(bitmap, (cx - (w / 2)).toFloat(), (cy - (h / 2)).toFloat(), null)
        }
        // The color is painted under the centered image only when addBackground is set; otherwise
        // the corners stay transparent.
        if (addBackground) {
            Canvas(background).drawColor(backgroundColor)
            val finalBitmap = newBitmap.config?.let {
                Bitmap.createBitmap(newBitmap.width, newBitmap.height, it)
            } ?: return newBitmap

            Canvas(finalBitmap).apply {
                drawBitmap(background, Matrix(), null)
                drawBitmap(newBitmap, 0f, 0f, null)
            }
            return finalBitmap
        }
        return newBitmap
    }

    /**
     * Percent from 0 to 100; each change triggers a redraw.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    fun setInitialImage(initialImage: Drawable, initialImageBackgroundColor: Int? = null) {
        DrawableUtils.toBitmap(initialImage)?.let {
            // With a null color addBackground is false, so Color.WHITE is never painted.
            val bitmap = addBackgroundToBitmap(it, initialImageBackgroundColor ?: Color.WHITE, initialImageBackgroundColor != null)
            super.setImageBitmap(bitmap)
        }
    }

    fun setFinalImage(finalImage: Drawable, finalImageBackgroundColor: Int? = null) {
        DrawableUtils.toBitmap(finalImage)?.let { it ->
            val newBitmap = addBackgroundToBitmap(it, finalImageBackgroundColor ?: Color.WHITE, finalImageBackgroundColor != null)
            // CLAMP repeats edge pixels beyond the bitmap, but the bitmap already matches the view
            // size.
            BitmapShader(rotateBitmap(newBitmap),
                    Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP)
                    .let { shader ->
                        imagePaint.apply {
                            isAntiAlias = true
                            setShader(shader)
                        }
                        invalidate()
                    }
        }
    }

    fun setProgressFillColor(@ColorInt color: Int) {
        progressFillPaint.color = color
        invalidate()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)


    override fun onDraw(canvas: Canvas) {

        if (bitmap != null) {

            // The background circle goes first, beneath everything else.
            if (fillColor != Color.TRANSPARENT) canvas.drawCircle(width.toFloat() / 2, height.toFloat() / 2, fillRadius, fillPaint)

            canvas.getClipBounds(clipBounds)
            arcBounds.set(clipBounds)

            canvas.save() //Save Canvas state
            // The fill is measured against height while the arc math uses width / 2 as the radius,
            // so the two agree for a square view. Example at 200 by 200 and progress 25:
            // fillHeight is 50, the acos argument is (100 - 50) / 100 = 0.5, so alpha is 60
            // degrees, the angle from the bottom of the circle to where the fill level meets it.
            // The argument stays within -1 to 1 only while progress stays within 0 to 100.
            val progressRatio = progress / 100
            val fillHeight = height * if (progressRatio == 1f) 1f else progressRatio

            // arc angles are offset by 90 degrees
            val alpha = 180f / Math.PI * acos(((width.toFloat() / 2 - fillHeight) / (width.toFloat() / 2)).toDouble())

            // Angles start at 3 o'clock and run clockwise, so 90 is the bottom, and this arc skips
            // the 2 * alpha band centered there. At progress 0 alpha is 0 and the arc is a full
            // circle; at 100 it sweeps 0.
            canvas.drawArc(arcBounds, 90 + alpha.toFloat(), 360 - alpha.toFloat() * 2, false, arcPaint)
            canvas.restore() //Restore Canvas state

            // flipped:
            canvas.save() //Save Canvas state
            // On the turned canvas 270 lands at the bottom of the screen, so the progress arc
            // below covers exactly the band the first arc skipped.
            canvas.rotate(180f, (width / 2).toFloat(), (height / 2).toFloat()) // Rotate canvas

            // arc angles are offset by 90 degrees
            // we need to lift the angle by the same amount as before because we are flipping the image
            // angle is double than above
            canvas.drawArc(arcBounds, 270 - alpha.toFloat(), alpha.toFloat() * 2, false, progressFillPaint)

            canvas.restore() //Restore Canvas state

            // draw flipped image
            canvas.save() //Save Canvas state
            canvas.rotate(180f, (width / 2).toFloat(), (height / 2).toFloat()) // Rotate canvas
            // On the turned canvas this rectangle is the bottom fillHeight pixels of the screen,
            // painted from the final image shader.
            canvas.drawRect(0f, 0f, width.toFloat(), fillHeight, imagePaint)

            canvas.restore() //Restore Canvas state

            // The border is drawn last so it sits over the arcs and the fill.
            if (borderColor != Color.TRANSPARENT) canvas.drawCircle(width.toFloat() / 2, height.toFloat() / 2, borderRadius, borderPaint)
        }
    }
}
