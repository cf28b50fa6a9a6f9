/*
 * Presents the fragment's offCheckBox to screen readers as a checkable checkbox and handles its
 * accessibility clicks, following the same rules as the consent checkbox delegate. Clicks are
 * intercepted only while a context is attached and accessibility is active.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtil

class OffCheckBoxAccessibilityDelegate(private val fragment: ConsentFragment) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
        info.className = "android.widget.CheckBox"
        info.isCheckable = true
        // The checked state is read fresh each time node info is built.
        info.isChecked = fragment.offCheckBox.isChecked

    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        fragment.context?.let {
            if (AccessibilityUtil.isAccessibilityActive(it)) {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    if (fragment.isSingleToggle) {
                        // In single-toggle mode the click only flips offCheckBox's checked state,
                        // and no consent update is made here.
                        fragment.offCheckBox.isChecked = !fragment.offCheckBox.isChecked
                    } else {
                        // In paired mode, clicking an unchecked off box withdraws consent through
                        // updateConsent(false) and leaves on unchecked and off checked. Clicking
                        // an off box that is already checked changes nothing but still consumes
                        // the click.
                        if (!fragment.offCheckBox.isChecked) {
                            fragment.updateConsent(false)
                            fragment.onCheckBox.isChecked = false
                            fragment.offCheckBox.isChecked = true
                        }
                    }
                    return true
                }
            }
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
