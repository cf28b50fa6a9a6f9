package com.lansano.otpublishers.headless.UI.UIProperty

import android.content.res.Configuration

/** Picks the colour of the UI data for the display's mode. */
object ColorHelper {
    /** The dark colour when mode is night mode and a dark colour is given, else the light one. */
    @JvmStatic
    fun getColorForMode(color: String?, mode: Int, darkColor: String?): String? =
        if (mode == Configuration.UI_MODE_NIGHT_YES && !darkColor.isNullOrEmpty()) darkColor else color
}
