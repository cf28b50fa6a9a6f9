/*
 * Makes an accessibility click on the host view call the owner's dismissFragment and report the
 * action as handled; all other actions fall through to the default View.AccessibilityDelegate
 * behavior.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class FragmentDismissDelegate(
    @JvmField val owner: DetailsFragment
) : View.AccessibilityDelegate() {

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
