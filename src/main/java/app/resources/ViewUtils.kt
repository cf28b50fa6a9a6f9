package app.resources

import android.content.res.Resources
import android.util.TypedValue
import app.mathutil.MathExtensions

/**
 * Convert [Number] DP (Density-Independent Pixels) units to Pixels.
 */
val Number.dpToPx: Int
    get() = MathExtensions.roundToInt(
            TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), android.content.res.Resources.getSystem().displayMetrics
            )
    )

/**
 * Convert [Number] Pixels to DP (Density-Independent Pixels).
 */
val Number.pxToDp: Int
    get() = MathExtensions.roundToInt(
            this.toFloat() / Resources.getSystem().displayMetrics.density
    )
