/*
 * Describes a details-screen view to accessibility services as a checkable checkbox that mirrors
 * the fragment's toggleCheckBox, without changing how actions are performed.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class ToggleCheckBoxAccessibilityDelegate(
    private val fragment: DetailsFragment
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = true
        // A missing toggleCheckBox is reported as unchecked rather than throwing.
        info.isChecked = fragment.toggleCheckBox?.isChecked ?:false
        info.className = "android.widget.CheckBox"

    }

}
