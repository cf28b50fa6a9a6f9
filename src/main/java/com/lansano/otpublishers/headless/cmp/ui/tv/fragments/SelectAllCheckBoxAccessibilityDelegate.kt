/*
 * Describes the fragment's select-all view to accessibility services as a checkable checkbox whose
 * state mirrors selectAllCheckBox. It adds no click handling, so actions keep the default
 * behaviour.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class SelectAllCheckBoxAccessibilityDelegate(private val fragment: CheckboxFragment) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = true
        // selectAllCheckBox must be non-null whenever node info is built, or the !! throws.
        info.isChecked = fragment.selectAllCheckBox!!.isChecked
        info.className = "android.widget.CheckBox"

    }

}
