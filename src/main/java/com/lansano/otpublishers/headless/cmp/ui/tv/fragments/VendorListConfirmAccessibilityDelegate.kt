/*
 * Turns an accessibility click on the vendor list confirm view into a vendor action notification
 * on the fragment. Other actions use the default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class VendorListConfirmAccessibilityDelegate(private val fragment: VendorListFragment) : View.AccessibilityDelegate() {
    companion object {
        private const val CONFIRM_VENDOR_ACTION_DESCRIPTION = "VendorList - Confirm"
    }



    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            // Sends the fixed code 33 with the constant description. The click is then consumed,
            // so no default click runs.
            fragment.notifyVendorAction(
                33,
                CONFIRM_VENDOR_ACTION_DESCRIPTION
            )
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
