package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.annotation.RequiresApi

/**
 * Accessibility delegate for [CheckboxFragment]:
 * - Handles [AccessibilityNodeInfo.ACTION_CLICK] by calling `dismissFragment()`
 * - Delegates all other accessibility actions to the default implementation
 */
class ScreenDismissDelegate(
    @JvmField val owner: CheckboxFragment
) : View.AccessibilityDelegate() {

    /**
     * Consumes only ACTION_CLICK, returning true so the default click is not also run.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?
    ): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            owner.dismissFragment()
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
