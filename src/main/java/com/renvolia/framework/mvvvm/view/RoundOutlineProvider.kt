/*
 * Outline provider that clips a view to a rounded rectangle whose insets follow the vertical
 * translation of an AIMExpandablePlayBar. It reads the bar's heights, offset and translation each
 * time the outline is requested.
 */
package com.renvolia.framework.mvvvm.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.mathutil.MathExtensions

class RoundOutlineProvider(private val maxInset: Int, private val bar: AIMExpandablePlayBar, private val cornerRadius: Int) : ViewOutlineProvider() {

    // Insets and rounds the outline in proportion to how far the bar is translated down
    override fun getOutline(view: View, outline: Outline) {
        // The side inset grows with translationY / containerHeight: with maxInset 16,
        // containerHeight 1000 and translationY 500 it is 8. A non-positive container height uses
        // the full maxInset.
        val inset = maxInset * if (bar.containerHeight <= 0) 1f else bar.translationY / bar.containerHeight.toFloat()
        // The bottom inset is bottomOffset scaled by translationY over the range containerHeight -
        // playBarHeight - bottomOffset. When that range is not positive, or the rounded
        // translation equals it, the full bottomOffset is used.
        val btmInset = bar.bottomOffset * if (bar.containerHeight - bar.playBarHeight - bar.bottomOffset > 0 && MathExtensions.roundToInt(bar.translationY) != bar.containerHeight - bar.playBarHeight - bar.bottomOffset)
            bar.translationY / (bar.containerHeight - bar.playBarHeight - bar.bottomOffset) else
            1f
        // Corners are rounded only once the bar has moved down; at translationY 0 the outline is a
        // plain rectangle.
        outline.setRoundRect(
            MathExtensions.roundToInt(inset),
            MathExtensions.roundToInt(inset),
            view.width - MathExtensions.roundToInt(inset),
            bar.playBarHeight - MathExtensions.roundToInt(inset) - MathExtensions.roundToInt(btmInset) + (bar.containerHeight - bar.playBarHeight - MathExtensions.roundToInt(bar.translationY)),
            if (bar.translationY > 0) cornerRadius.toFloat() else 0f
        )
    }

}
