/*
 * Sizes a FrameLayout so that its measured size matches a set aspect ratio, using the chosen
 * resize mode. Setting aspectRatio or resizeMode requests a layout only when the value actually
 * changes. onMeasure first measures normally, then changes one side to fit the ratio, and then
 * measures again with exact specs.
 */
package ui.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ad.core.video.VideoResizeMode
import kotlin.math.abs

open class AspectRatioFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    var resizeMode = VideoResizeMode.FIT
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // A ratio of zero or less turns the adjustment off.
        if (aspectRatio <= 0) return

        var measuredWidth = measuredWidth
        var measuredHeight = measuredHeight

        // The result is positive when the view is narrower than the target. For example, a ratio
        // of 2 on a 100x100 view gives 2 / 1 - 1 = 1.
        val ratioError = aspectRatio / (measuredWidth.toFloat() / measuredHeight) - 1
        if (abs(ratioError) <= tolerance) return

        when (resizeMode) {
            VideoResizeMode.FIXED_WIDTH -> {
                measuredHeight = (measuredWidth / aspectRatio).toInt()
            }
            VideoResizeMode.FIXED_HEIGHT -> {
                measuredWidth = (measuredHeight * aspectRatio).toInt()
            }
            VideoResizeMode.ZOOM, VideoResizeMode.FIT -> {
                // FIT shrinks one side to match the ratio, ZOOM grows one side instead
                val adjustHeight = ratioError > 0
                // With a ratio of 2 on a 100x100 view, ratioError is 1, so FIT sets the height to
                // 50 and ZOOM sets the width to 200.
                if (adjustHeight == (resizeMode == VideoResizeMode.FIT)) {
                    measuredHeight = (measuredWidth / aspectRatio).toInt()
                } else {
                    measuredWidth = (measuredHeight * aspectRatio).toInt()
                }
            }
            else -> {}
        }

        // The view is measured again so that it and its children take the adjusted size.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        )
    }

    var aspectRatio: Float = 0f
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
        }

    // Relative ratio difference below which the measured size is kept
    private val tolerance = 0.01f
}
