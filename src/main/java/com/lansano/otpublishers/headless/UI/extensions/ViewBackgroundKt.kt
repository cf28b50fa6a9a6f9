/*
 * Sets a view's background from a color string, leaving it unchanged for null or empty input.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import android.view.View

internal fun View.setBackgroundColorIfValid(colorStr: String?) {
    colorStr?.takeIf { it.isNotEmpty() }?.let { setBackgroundColor(Color.parseColor(it)) }
}
