/*
 * Styles an Android Button from a ButtonProperty. applyButtonProperty sets the font first, then
 * the text size and text color, and last passes the background color and alignment to
 * TextAlignHelper. applyFontProperty picks a typeface from the configuration's custom typeface map
 * when one is registered, and otherwise builds one from a family name and a style.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import android.graphics.Typeface
import android.widget.Button
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.Helper.TextAlignHelper
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty

internal fun Button.applyFontProperty(
    titleFontProperty: FontProperty,
    configuration: OTConfiguration?
) {
    // A custom typeface found in the configuration wins and ends the method; if the lookup returns
    // null, control falls through to the family and style path.
    if (!titleFontProperty.otFontFamily.isNullOrEmpty() && configuration != null) {
        val typeface: Typeface? =
            configuration.getOtTypeFaceMap(titleFontProperty.otFontFamily)
        if (typeface != null) {
            this.typeface = typeface
            return
        }
    }
    // A font style of -1 means unset; fall back to the button's current style
    val style = when {
        // For example, a style of -1 on a bold button yields Typeface.BOLD, and with no current
        // typeface the value -1 is passed on unchanged.
        titleFontProperty.fontStyle == -1 -> this.typeface?.style ?: titleFontProperty.fontStyle
        else -> titleFontProperty.fontStyle
    }
    // Without a family name the current typeface is restyled; otherwise a typeface is created by
    // family name, so "serif" with style 1 gives bold serif.
    this.typeface =
        if (titleFontProperty.fontFamily.isNullOrEmpty()) Typeface.create(
            this.typeface,
            style
        ) else Typeface.create(
            titleFontProperty.fontFamily,
            style
        )

}

internal fun Button.applyButtonProperty(
    buttonProperty: ButtonProperty,
    backgroundColor: String?,
    textColor: String?,
    textAlign: String?,
    configuration: OTConfiguration?
) {
    val fontProperty = buttonProperty.fontProperty
    applyFontProperty(fontProperty, configuration)
    // A size that doesn't parse as a float, such as "14sp", is skipped and the current size is
    // kept; the setter reads the parsed number as sp.
    fontProperty.fontSize?.toFloatOrNull()?.let { fontSize ->
        this.textSize = fontSize
    }

    // Only a non-empty color string is applied; null or empty leaves the color unchanged, and a
    // malformed string makes Color.parseColor throw.
    when (textColor?.isNotEmpty()) {
        true -> {
            this.setTextColor(Color.parseColor(textColor))
        }
    }

    TextAlignHelper.applyButtonStyle(this.context, this, buttonProperty, backgroundColor, textAlign)
}
