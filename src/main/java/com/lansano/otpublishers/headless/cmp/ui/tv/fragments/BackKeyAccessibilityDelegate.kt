/*
 * Turns an accessibility click on the host view into key command 18 on the owner's consentData,
 * which must be non-null by then because of the non-null assertion; every other action goes to the
 * default delegate.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Forwards accessibility click actions to the owner's key command handler.
 */
class BackKeyAccessibilityDelegate(
    @JvmField val owner: DetailsFragment
) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?
    ): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            owner.consentData!!.onKeyCommand(18)
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
