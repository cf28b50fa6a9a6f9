/*
 * Tints a SwitchCompat's track and thumb from color strings. When a string is null or empty, it
 * falls back to the light grey and content text color resources. A non-empty string that
 * Color.parseColor can't read throws.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import resources.R

internal fun SwitchCompat.setSwitchColors(trackColor: String?, thumbColor: String?) {
    if (!trackColor.isNullOrEmpty()) {
        trackDrawable.setTint(Color.parseColor(trackColor))
    } else {
        trackDrawable.setTint(ContextCompat.getColor(context, R.color.light_greyOT))
    }
    if (!thumbColor.isNullOrEmpty()) {
        thumbDrawable.setTint(Color.parseColor(thumbColor))
    } else {
        thumbDrawable.setTint(ContextCompat.getColor(this.context, R.color.contentTextColorOT))
    }
}
