/*
 * Sends accessibility click actions on a TV details view to the fragment's onAccessibilityClick,
 * and leaves every other action to the default delegate.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class ClickAccessibilityDelegate(private val fragment: DetailsFragment) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.onAccessibilityClick()
            // Returning true marks the click as handled, so super's default click handling does
            // not also run.
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
