/*
 * Draws the media route button's remote indicator drawable itself: the drawable is tinted with one
 * color, centered inside the padding, and sized from its intrinsic size and from minimum sizes
 * read from XML. The attributes are read once in init. From then on setRemoteIndicatorDrawable
 * owns the drawable: it detaches the old one, tints and attaches the new one, and hands it to the
 * superclass. The state, visibility and verifyDrawable overrides keep that drawable in step with
 * the view, and onMeasure and onDraw use the same padding and intrinsic-size arithmetic.
 */
package com.renvolia.framework.cast.v3.view.mediarouter

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.Q
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.mediarouter.app.MediaRouteButton
import app.binding.StyleableAttributes as CastStyleable
import app.binding.ThemeAttributes as CastStyles
import kotlin.math.max
import kotlin.math.min

class ThemeableMediaRouteButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = CastStyles.mediaRouteButtonStyle) :
    MediaRouteButton(context, attrs, defStyleAttr) {

    /**
     * Tint applied with SRC_ATOP to whichever indicator is set, and 0 when the attribute is
     * absent. Assigning it directly does not re-tint the current drawable; setIconColor does.
     */
    @ColorInt
    var mColor: Int = 0

    /**
     * Tinted copy of the indicator that drawing, measuring and state sync work on; while it is
     * null, onDraw falls back to the superclass.
     */
    private var remoteIndicatorDrawable: Drawable? = null
    var mMinWidth = 0
    var mMinHeight = 0

    init {
        // The color is read before the drawable is set so that the first drawable already gets the
        // themed tint. Both minimum sizes default to 0, in which case only the intrinsic size
        // counts.
        context.obtainStyledAttributes(attrs, CastStyleable.ThemeableMediaRouteButton, defStyleAttr, 0).also {
            mColor = it.getColor(CastStyleable.ThemeableMediaRouteButton_iconColor, 0)
            setRemoteIndicatorDrawable(it.getDrawable(CastStyleable.ThemeableMediaRouteButton_routeEnabledDrawable))
            mMinWidth =
                it.getDimensionPixelSize(CastStyleable.ThemeableMediaRouteButton_android_minWidth, 0)
            mMinHeight =
                it.getDimensionPixelSize(CastStyleable.ThemeableMediaRouteButton_android_minHeight, 0)

        }.recycle()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Copies the view's current drawable state onto the indicator and redraws, so
        // state-dependent drawables show the matching look.
        remoteIndicatorDrawable?.let {
            val state = drawableState
            remoteIndicatorDrawable?.state = state
            invalidate()
        }
    }

    override fun jumpDrawablesToCurrentState() {
        background?.jumpToCurrentState()
        remoteIndicatorDrawable?.let {
            if (it != null) {
                it.jumpToCurrentState()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        remoteIndicatorDrawable?.let {
            val l = paddingLeft
            val r = width - paddingRight
            val t = paddingTop
            val b = height - paddingBottom
            val dw = remoteIndicatorDrawable?.intrinsicWidth ?: 0
            val dh = remoteIndicatorDrawable?.intrinsicHeight ?: 0
            // Centers the drawable within the padded area. With width 48, padding 8 on each side
            // and a 24px drawable, left = 8 + (32 - 24) / 2 = 12.
            val left = l + (r - l - dw) / 2
            val top = t + (b - t - dh) / 2
            remoteIndicatorDrawable?.setBounds(left, top, left + dw, top + dh)
            remoteIndicatorDrawable?.draw(canvas)
        } ?: run {
            super.onDraw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val maxHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        var width: Int
        var height: Int

        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)

        // The content size is the larger of the minimum and the intrinsic size, and padding is
        // added afterwards. With minWidth 48, intrinsic width 24, padding 4+4 and AT_MOST 100,
        // width = min(100, 56) = 56. EXACTLY takes the given size, and UNSPECIFIED takes 56.
        val wantedWidth = max(mMinWidth, remoteIndicatorDrawable?.intrinsicWidth ?: 0)
        val wantedHeight = max(mMinHeight, remoteIndicatorDrawable?.intrinsicHeight ?: 0)

        when (widthMode) {
            View.MeasureSpec.EXACTLY ->
                width = maxWidth
            View.MeasureSpec.AT_MOST ->
                width = min(maxWidth, wantedWidth + paddingLeft + paddingRight)
            else ->
                width = wantedWidth + paddingLeft + paddingRight
        }

        when (heightMode) {
            View.MeasureSpec.EXACTLY ->
                height = maxHeight
            View.MeasureSpec.AT_MOST ->
                height = min(maxHeight, wantedHeight + paddingTop + paddingBottom)
            else ->
                height = wantedHeight + paddingTop + paddingBottom
        }
        setMeasuredDimension(width, height)
    }


    fun setIconColor(color: Int) {
        mColor = color
        // Passes the same drawable back through the setter so the new color filter is applied to
        // it.
        setRemoteIndicatorDrawable(remoteIndicatorDrawable)
    }

    override fun setRemoteIndicatorDrawable(drawable: Drawable?) {
        // Detaches the previous drawable so it no longer invalidates or schedules work on this
        // view.
        remoteIndicatorDrawable?.apply {
            callback = null
            unscheduleDrawable(remoteIndicatorDrawable)
        }

        remoteIndicatorDrawable = drawable

        drawable?.run {
            if (SDK_INT >= Q) {
                val blendMode = BlendModeColorFilter(mColor, BlendMode.SRC_ATOP)
                colorFilter = blendMode
            }
            else {
                setColorFilter(mColor, PorterDuff.Mode.SRC_ATOP)
            }
            // Callback, state and visibility are synced so the drawable can invalidate and animate
            // this view; verifyDrawable accepts it for the same reason.
            callback = this@ThemeableMediaRouteButton
            state = drawableState
            setVisible(visibility == VISIBLE, false)
        }

        super.setRemoteIndicatorDrawable(remoteIndicatorDrawable)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        remoteIndicatorDrawable?.let {
            if (it != null) {
                it.setVisible(this.visibility == VISIBLE, false)
            }
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        return super.verifyDrawable(who) || who === remoteIndicatorDrawable
    }

}
