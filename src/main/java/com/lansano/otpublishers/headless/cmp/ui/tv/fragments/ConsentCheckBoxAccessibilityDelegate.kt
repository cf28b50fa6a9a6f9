/*
 * Makes a consent view present itself to screen readers as a checkable checkbox that mirrors the
 * fragment's consentCheckBox, and turns accessibility clicks into consent updates. Node info reads
 * consentCheckBox each time it is built, so it follows whatever state the click handler last set.
 * Clicks are intercepted only while a context is attached and AccessibilityUtil reports
 * accessibility active. Otherwise the action falls through to the default delegate.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtil

class ConsentCheckBoxAccessibilityDelegate(private val fragment: ConsentFragment) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)

        // Expose the click action
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)

        // Set the checkbox role to allow TalkBack to recognize it
        info.isCheckable = true
        info.className = "android.widget.CheckBox"

        // Get current state of the consent checkbox
        info.isChecked = fragment.consentCheckBox.isChecked
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        fragment.context?.let {
            if (AccessibilityUtil.isAccessibilityActive(it)) {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    // Handle single toggle logic
                    if (fragment.isSingleToggle) {
                        // In single-toggle mode the click flips the box. For example, unchecked
                        // becomes checked and updateConsent(true) receives the new value.
                        val isOnChecked = !fragment.consentCheckBox.isChecked
                        fragment.consentCheckBox.isChecked = isOnChecked
                        fragment.updateConsent(isOnChecked)
                    } else {
                        // Handle two-checkbox logic
                        if (!fragment.onCheckBox.isChecked) {
                            fragment.updateConsent(true)
                            fragment.onCheckBox.isChecked = true
                            fragment.offCheckBox.isChecked = false
                        }
                    }
                    return true
                }
            }

        }
        return super.performAccessibilityAction(host, action, args)
    }
}
