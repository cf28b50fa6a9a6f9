package com.lansano.otpublishers.headless.UI.mobiledatautils

import android.app.Activity
import androidx.fragment.app.DialogFragment
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

/** Helpers of the SDK's mobile screens. */
object MobileDataUtils {
    /** A screen of the SDK created without a live activity (gone, or finishing) closes at once. */
    @JvmStatic
    fun initialize(fragment: DialogFragment, activity: Activity?, tag: String) {
        if (activity == null || activity.isFinishing) {
            OTLogger.log(tag, "no activity to show the screen in, closing it")
            fragment.dismissAllowingStateLoss()
        }
    }
}
