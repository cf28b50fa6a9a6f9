/*
 * Exposes the fragment's toggle to accessibility services as a clickable checkbox and forwards
 * accessibility clicks to the fragment's onCheckboxClicked. Both methods need the fragment
 * attached to a context, since fragment.context!! throws otherwise.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtil

class ToggleAccessibilityDelegate(private val fragment: CheckboxFragment) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
        info.isCheckable = true
        info.className = "android.widget.CheckBox"
        info.apply {
            val context = fragment.context!!
            // The checked state is reported only while accessibility is active. Otherwise the node
            // keeps whatever checked value the superclass set.
            if (AccessibilityUtil.isAccessibilityActive(context)) {
                isChecked = fragment.toggleCheckBox!!.isChecked
            }
        }
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        // Clicks are intercepted only while accessibility is active. Other actions, and clicks
        // while it is inactive, reach the default delegate.
        if (AccessibilityUtil.isAccessibilityActive(fragment.context!!)) {
            if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                fragment.onCheckboxClicked()
                return true
            }
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
