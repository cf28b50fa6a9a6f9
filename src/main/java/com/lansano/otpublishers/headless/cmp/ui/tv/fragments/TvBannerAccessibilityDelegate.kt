/*
 * Turns an accessibility click on the banner into the banner listener's button 12 and reports it
 * handled. Every other action gets the default View handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * custom delegate for accessibility actions in the BannerFragment
 *
 * [bannerFragment] the parent fragment
 */
internal class TvBannerAccessibilityDelegate(
    private val bannerFragment: BannerFragment
) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        return if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            // TvConsentFragment sets itself as this listener in its onCreate, and there 12 saves
            // consent labelled Banner - Reject All.
            bannerFragment.actionListener?.handleButtonClick(12)
            true
        }
        else super.performAccessibilityAction(host, action, args)
    }

}
