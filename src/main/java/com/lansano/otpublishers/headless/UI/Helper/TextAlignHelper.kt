package com.lansano.otpublishers.headless.UI.Helper

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesProvider

/** Lays out the consent UI's texts and sheets as the UI data asks (alignment, reading direction). */
class TextAlignHelper {
    companion object {
        /** The gravity of a text alignment of the UI data ("left", "center", "right"); null for none. */
        @JvmStatic
        fun getTextAlign(align: String?): Int? = when (align?.lowercase()) {
            "left", "start" -> Gravity.START
            "center" -> Gravity.CENTER_HORIZONTAL
            "right", "end" -> Gravity.END
            else -> null
        }

        @JvmStatic
        fun applyTextAlignment(context: Context, view: TextView, align: Int?) {
            if (align != null) view.gravity = align
        }

        /** Lays the view out right to left when the UI data asked for it (the stored "OT_CMP_USE_RTL"). */
        @JvmStatic
        fun initTextAlignment(context: Context, view: View?) {
            val rtl = PreferencesProvider(context, ".OT_CMP_DEFAULT_USER").sharedPreferences.getBoolean("OT_CMP_USE_RTL", false)
            view?.layoutDirection = if (rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        }

        /** Opens the sheet fully, so that the whole consent page shows at once. */
        @JvmStatic
        fun applyDialogAlignment(activity: Activity?, dialog: BottomSheetDialog?) {
            if (activity == null || dialog == null) return
            dialog.behavior.skipCollapsed = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
