/*
 * Makes a toggle owned by DetailsFragment work with an accessibility click. The node advertises
 * ACTION_CLICK, and performing it either flips the single toggle or, in the two-option layout,
 * moves the selection to the on option.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Accessibility delegate for toggle buttons
 * Switches the toggle state on a click action
 */
internal class ToggleAccessibilityDelegate2(private val owner: DetailsFragment) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            if (owner.useSingleToggle) {
                owner.singleToggle!!.isChecked = !owner.singleToggle!!.isChecked
            } else {
                // Only acts when "on" is not yet selected, so a click while "on" is checked
                // changes nothing but still returns true as handled.
                if (!owner.onOption!!.isChecked) {
                    owner.updateSelection(false)
                    owner.offOption!!.isChecked = false
                    owner.onOption!!.isChecked = true
                }
            }
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
