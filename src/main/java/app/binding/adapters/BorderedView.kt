package app.binding.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that shows its bitmap in a circle over an optional fill colour, with an optional
 * border ring. [arcPaint] paints the image (a shader of the bitmap scaled to cover the view);
 * a transparent fill or border colour draws nothing.
 */
open class BorderedView : AppCompatImageView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /** The bitmap last given to [setImageBitmap]; nothing is drawn while it is null. */
    var bitmap: Bitmap? = null
        private set

    val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    @ColorInt
    var fillColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            fillPaint.color = value
            invalidate()
        }

    @ColorInt
    var borderColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            borderPaint.color = value
            invalidate()
        }

    /** Width of the border ring in pixels. */
    var borderWidth: Float = 2f * resources.displayMetrics.density
        set(value) {
            field = value
            updateRadii()
            invalidate()
        }

    /** Radius of the fill circle: half the smaller side of the view. */
    var fillRadius: Float = 0f
        private set

    /** Radius of the border ring's centre line, so the ring stays inside the view. */
    var borderRadius: Float = 0f
        private set

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        bitmap = bm
        updateShader()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateRadii()
        updateShader()
    }

    override fun onDraw(canvas: Canvas) {
        if (bitmap == null) return
        val cx = width / 2f
        val cy = height / 2f
        if (fillColor != Color.TRANSPARENT) canvas.drawCircle(cx, cy, fillRadius, fillPaint)
        canvas.drawCircle(cx, cy, fillRadius, arcPaint)
        if (borderColor != Color.TRANSPARENT) canvas.drawCircle(cx, cy, borderRadius, borderPaint)
    }

    private fun updateRadii() {
        fillRadius = minOf(width, height) / 2f
        borderPaint.strokeWidth = borderWidth
        borderRadius = (fillRadius - borderWidth / 2f).coerceAtLeast(0f)
    }

    /** Scales the bitmap to cover the view (centre crop) and sets it as [arcPaint]'s shader. */
    private fun updateShader() {
        val bm = bitmap ?: return
        if (width == 0 || height == 0 || bm.width == 0 || bm.height == 0) return
        val scale = maxOf(width.toFloat() / bm.width, height.toFloat() / bm.height)
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate((width - bm.width * scale) / 2f, (height - bm.height * scale) / 2f)
        }
        arcPaint.shader = BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply { setLocalMatrix(matrix) }
    }
}
