/*
 * Tints a drawable from a color string parsed by Color.parseColor.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import android.graphics.drawable.Drawable

internal fun Drawable.applyTint(colorStr: String) {
    this.setTint(Color.parseColor(colorStr))
}
