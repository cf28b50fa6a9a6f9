/*
 * Turns an accessibility click on a details-screen view into a FOCUS_LEFT key command on the
 * fragment's preference center. All other actions go to the default delegate.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class NavigationAccessibilityDelegate(private val fragment: DetailsFragment) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?
    ): Boolean {

        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            // preferenceCenter must be set before any click arrives, because the !! throws
            // otherwise.
            fragment.preferenceCenter!!.onKeyCommand(View.FOCUS_LEFT)
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
