package com.lorrefen.cmplibrary

import android.view.View

/**
 * Handed to the app with a native consent message, to show it and to remove it again.
 */
interface NativeMessageController {
    fun showNativeView(view: View)
    fun removeNativeView(view: View)
}
