package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Accessibility delegate for checkable toggle buttons
 * Reports the toggle as a checkable check box
 */
internal class CheckableAccessibilityDelegate(private val owner: DetailsFragment) : AccessibilityDelegateCompat() {
    /**
     * Reports the toggle as a check box; checked follows onOption, so it reads as ticked
     * while "on" is selected. onOption must be non-null when this runs.
     */
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = true
        info.isChecked = owner.onOption!!.isChecked
        info.className = "android.widget.CheckBox"
    }
}
