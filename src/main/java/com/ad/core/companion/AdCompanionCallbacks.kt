/*
 * Relays web content events to an AdCompanionView: clicks go to its click-through handling,
 * failures to its model and listener, a finished load marks it shown, and a gone renderer clears
 * both web views.
 */
package com.ad.core.companion

import android.net.Uri
import ad.companion.WebLoadListener

class AdCompanionCallbacks(
    val view: AdCompanionView
) : WebLoadListener {
    override fun onClick(url: Uri) = view.handleClickThrough(url)

    override fun onContentFailedToLoad(code: Int?, message: String?) {
        view.companionModel.onContentFailedToLoad(code, message)

        view.listener?.didFailToDisplayAd(
            view,
            Error(message)
        )
    }

    override fun onContentLoaded() {
        view.shown = true
        view.checkDisplayed()
    }

    override fun onContentStartedLoading() {
        view.listener?.willLoadAd(view)
    }

    override fun onRenderProcessGone(didCrash: Boolean) {
        // Both web views are removed and nulled before the listener hears that the renderer is
        // gone.
        view.removeView(view.frontWebView)
        view.frontWebView = null
        view.removeView(view.backWebView)
        view.backWebView = null

        view.listener?.onRenderProcessGone(view, didCrash)
    }

}
