package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Intercepts accessibility click events and handles them by passing
 * code 13 to [BannerFragment.eventListener], if set.
 */
class NavigationDelegate(
    @JvmField val owner: BannerFragment
) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(
        host: View, action: Int, args: Bundle?
    ): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            // Returns true even when eventListener is null, so the click is consumed without any
            // effect.
            owner.eventListener?.handleButtonClick(13)
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
